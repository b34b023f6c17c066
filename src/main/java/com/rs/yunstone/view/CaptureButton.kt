/*
 * Draws a round record button that runs a timed recording on tap. Releasing a tap while idle
 * starts a RecordCountDownTimer and the listener's startRecord; releasing while recording stops
 * both and shows the recorded state, and the timer also ends recording by itself after the
 * duration. Each tick turns the remaining time into a sweep angle for the progress arc and an
 * elapsed-seconds label drawn above the circle. reTake returns to idle so another take can start.
 */
package com.rs.yunstone.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.rs.yunstone.R
import com.rs.yunstone.util.DensityUtils
import kotlin.math.roundToInt

class CaptureButton(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaintInner = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 0: idle, 1: recording, 2: recorded
    private var state = 0
    private val innerRadius = DensityUtils.dp2px(context, 10f).toFloat()
    private val outSideRadius = DensityUtils.dp2px(context, 45f).toFloat()
    /**
     * The view is a square of 2 × radius; the white disc uses outSideRadius and the progress arc
     * runs along its edge.
     */
    private val radius = DensityUtils.dp2px(context, 65f).toFloat()
    private val strokeWidth = DensityUtils.dp2px(context, 5f).toFloat()
    /**
     * Recording length in ms (30 s); the timer is built from it once in init, and
     * calculateTimeText reads it for the label.
     */
    private var duration = (30 * 1000).toLong()
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private lateinit var rectF: RectF
    private lateinit var timer: RecordCountDownTimer
    private var progress: Float = 0f
    private var captureListener: CaptureListener? = null

    init {
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.WHITE

        mPaint2.style = Paint.Style.STROKE
        mPaint2.strokeWidth = strokeWidth
        mPaint2.color = Color.parseColor("#FFEDEFF2")

        mPaintInner.color = ContextCompat.getColor(context, R.color.main_color)
        mPaintInner.strokeWidth = strokeWidth
        mPaintInner.strokeCap = Paint.Cap.ROUND
        mPaintInner.style = Paint.Style.FILL

        mTextPaint.style = Paint.Style.FILL
        mTextPaint.color = Color.WHITE
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = DensityUtils.sp2px(context, 15f).toFloat()

        // The center sits at (radius, radius), matching the fixed size set in onMeasure; rectF
        // bounds the arc on the outer circle.
        centerX = radius
        centerY = centerX
        rectF = RectF(
            centerX - outSideRadius, centerY - outSideRadius,
            centerX + outSideRadius, centerY + outSideRadius
        )

        // Ticks every 100 ms, so the arc and label advance in tenths of a second.
        timer = RecordCountDownTimer(duration, 100)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's measure specs and always reports a 2 × radius square.
        setMeasuredDimension((radius * 2).toInt(), (radius * 2).toInt())
    }

    override fun onDetachedFromWindow() {
        // Cancels the timer so no tick touches the view after it leaves the window.
        timer.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        when (state) {
            0 -> {
                canvas?.drawCircle(centerX, centerY, outSideRadius, mPaint)
                // mPaintInner is shared across states and switched between FILL and STROKE, so its
                // style is set before each draw.
                mPaintInner.style = Paint.Style.FILL
                canvas?.drawCircle(centerX, centerY, innerRadius, mPaintInner)
            }
            1 -> {
                canvas?.drawCircle(centerX, centerY, outSideRadius, mPaint2)
                mPaintInner.style = Paint.Style.FILL
                // Two vertical bars 20 px apart and 60 px tall, in raw pixels rather than dp.
                canvas?.drawLine(
                    centerX - 10,
                    centerY + 30,
                    centerX - 10,
                    centerY - 30,
                    mPaintInner
                )
                canvas?.drawLine(
                    centerX + 10,
                    centerY + 30,
                    centerX + 10,
                    centerY - 30,
                    mPaintInner
                )
                mPaintInner.style = Paint.Style.STROKE
                // Sweep starts at -90°, the top of the circle, and grows clockwise with progress.
                canvas?.drawArc(rectF, -90f, progress, false, mPaintInner)
                canvas?.drawText(
                    calculateTimeText(progress, duration),
                    centerX,
                    centerY - outSideRadius - 20,
                    mTextPaint
                )
            }
            // The recorded state keeps the final arc and time label and shows the inner dot again.
            2 -> {
                canvas?.drawCircle(centerX, centerY, outSideRadius, mPaint2)
                mPaintInner.style = Paint.Style.FILL
                canvas?.drawCircle(centerX, centerY, innerRadius, mPaintInner)
                mPaintInner.style = Paint.Style.STROKE
                canvas?.drawArc(rectF, -90f, progress, false, mPaintInner)
                canvas?.drawText(
                    calculateTimeText(progress, duration),
                    centerX,
                    centerY - outSideRadius - 20,
                    mTextPaint
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Acts only on the release; in state 2 taps are ignored until reTake, and returning true
        // keeps the rest of the gesture coming here.
        if (event?.action == MotionEvent.ACTION_UP) {
            when (state) {
                0 -> {
                    start()
                }
                1 -> {
                    stop()
                }
            }
        }

        return true
    }

    fun start() {
        timer.start()
        captureListener?.startRecord()
        // No invalidate here; redraws in the recording state come from the timer's ticks.
        state = 1
    }

    fun stop() {
        timer.cancel()
        captureListener?.stopRecord()
        state = 2
        invalidate()
    }

    fun reTake() {
        // Clears the arc; the next start() runs the timer again from the full duration.
        progress = 0f
        state = 0
        invalidate()
    }

    private fun updateProgress(millisUntilFinished: Long) {
        // Elapsed fraction as degrees: with duration 30000 and 12000 ms left, progress = 360 − 0.4
        // × 360 = 216.
        progress = 360f - millisUntilFinished.toFloat() / duration * 360f
        invalidate()
    }

    fun setCaptureListener(listener: CaptureListener) {
        this.captureListener = listener
    }


    interface CaptureListener {
        fun startRecord()

        fun stopRecord()
    }

    inner class RecordCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            updateProgress(millisUntilFinished)
        }

        /**
         * On timeout it calls stopRecord and enters state 2 like stop(), without cancel since the
         * timer has already ended; progress keeps the last tick's value.
         */
        override fun onFinish() {
            captureListener?.stopRecord()
            state = 2
            invalidate()
        }
    }

    private fun calculateTimeText(progress: Float, duration: Long): String {
        // Elapsed seconds to one decimal; duration / 1000 is integer division. Example: progress
        // 216 with duration 30000 gives 216 / 360 × 30 = 18.0, shown as "18.0s".
        val res = ((progress / 360f) * (duration / 1000)).times(10).roundToInt() / 10f
        // The last tick leaves about 100 ms, giving 29.9, which is shown as "30s"; the literal
        // matches only the 30 s duration.
        return if (29.9f == res) {
            "30s"
        } else {
            "${res}s"
        }
    }
}
