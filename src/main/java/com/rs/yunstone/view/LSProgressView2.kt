/*
 * Shows a looping frame animation of 25 drawable frames, scaled to fit inside a square view.
 * onMeasure forces the view square and builds a matrix that shrinks the first frame until its
 * diagonal fits the square inscribed in the view's circle. Each onDraw draws the current bitmap
 * with that matrix and decodes the next frame. While isPlaying is true, a posted runnable advances
 * logoIndex and triggers the following draw. Visibility changes and detaching from the window
 * switch isPlaying, which starts or stops the loop.
 */
package com.rs.yunstone.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.rs.yunstone.R
import kotlin.math.sqrt

open class LSProgressView2 : View {

    constructor(context: Context?) : super(context) {
        paint.style = Paint.Style.STROKE;
        paint.color = Color.parseColor("#029964");
        paint.strokeWidth = 2f;
        paint.isAntiAlias = true;
        paint.isDither = true;
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.STROKE;
        paint.color = Color.parseColor("#029964");
        paint.strokeWidth = 2f;
        paint.isAntiAlias = true;
        paint.isDither = true;
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.style = Paint.Style.STROKE;
        paint.color = Color.parseColor("#029964");
        paint.strokeWidth = 2f;
        paint.isAntiAlias = true;
        paint.isDither = true;
    }

    var rect: Rect? = null
    var paint: Paint = Paint()
    /**
     * Frame order; logoIndex walks these 25 entries, indices 0 to 24.
     */
    private val logoRes = intArrayOf(
        R.drawable.loading_1,
        R.drawable.loading_2,
        R.drawable.loading_3,
        R.drawable.loading_4,
        R.drawable.loading_5,
        R.drawable.loading_6,
        R.drawable.loading_7,
        R.drawable.loading_8,
        R.drawable.loading_9,
        R.drawable.loading_10,
        R.drawable.loading_11,
        R.drawable.loading_12,
        R.drawable.loading_13,
        R.drawable.loading_14,
        R.drawable.loading_15,
        R.drawable.loading_16,
        R.drawable.loading_17,
        R.drawable.loading_18,
        R.drawable.loading_19,
        R.drawable.loading_20,
        R.drawable.loading_21,
        R.drawable.loading_22,
        R.drawable.loading_23,
        R.drawable.loading_24,
        R.drawable.loading_25
    )
    private var logoIndex = 0
    /**
     * Advances one frame: 0 up to 24, then wraps to 0 because 24 fails the <= 23 test.
     */
    var r: Runnable
    private lateinit var logo: Bitmap
    private var logoDestinationWidth = 0f
    private var logoDestinationHeight = 0f
    private var mMatrix: Matrix


    /**
     * Setting true while already true returns early, so a repeated start triggers no extra
     * invalidate; any other change redraws once, and a redraw with true schedules the next frame.
     */
    var isPlaying = false
        set(value) {
            if (field && value)
                return
            field = value
            invalidate()
        }

    var angle = 0F
        set(value) {
            field = value
            invalidate()
        }

    init {
        r = Runnable {
            logoIndex = if (logoIndex <= 23) logoIndex + 1 else 0
            postInvalidate()
        }
        mMatrix = Matrix()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The smaller spec size becomes both sides, giving a square view.
        val size =
            MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(size, size)

        // logo must exist before the first onDraw; it is assigned here and then replaced on every
        // draw.
        logo = BitmapFactory.decodeResource(resources, R.drawable.loading_1);
        val w = logo.width
        val h = logo.height
        // Side of the square inscribed in a circle of diameter size: size/√2; for size 200 it is
        // 141.
        val d = sqrt((size.toFloat() * size / 2f).toDouble()).toInt()//内接正方形的边长
        logoDestinationWidth = w.toFloat()
        logoDestinationHeight = h.toFloat()
        // Shrinks by 0.8 until the diagonal fits d. For a 200×200 frame and d = 141 the diagonal
        // goes 283, 226, 181, 145, 116, so the loop stops at about 81.9×81.9.
        while (d < sqrt(
                (logoDestinationWidth * logoDestinationWidth + logoDestinationHeight * logoDestinationHeight).toDouble()
            )
        ) {
            logoDestinationWidth *= 0.8f
            logoDestinationHeight *= 0.8f
        }


        // Scale comes first and translation second, so the offset centres the already scaled
        // image; for size 200 and 81.9 it is about 59 on each axis.
        mMatrix.reset()
        val sx = logoDestinationWidth / w
        val sy = logoDestinationHeight / h
        val tx = (size - logoDestinationWidth) / 2
        val ty = (size - logoDestinationHeight) / 2
        mMatrix.postScale(sx, sy)
        mMatrix.postTranslate(tx, ty)


        rect = Rect(
            (size - d) / 2,
            (size - d) / 2,
            (size - d) / 2 + d,
            (size - d) / 2 + d
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(logo, mMatrix, paint)
        // The bitmap drawn now is the one decoded on the previous draw, so the frame at logoIndex
        // appears on the next draw.
        logo = BitmapFactory.decodeResource(resources, logoRes[logoIndex])
        if (isPlaying) {
            // While playing, each draw schedules the next frame about 10 ms later, replacing one
            // that another draw already scheduled. Once isPlaying is false, a pending runnable
            // still redraws, but that draw posts nothing.
            removeCallbacks(r)
            postDelayed(r, 10)
        }
    }

    /**
     * Stopping here keeps frames from being posted after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isPlaying = false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this) {
            // Plays only when this view itself becomes VISIBLE (0); INVISIBLE or GONE stop the
            // loop.
            isPlaying = visibility == 0
        }
    }
}
