/*
 * Draws a two-part tab bar whose halves meet along a slanted boundary that curves at the bottom,
 * fills the selected half white and the other half grey, and reports taps to a listener.
 * onSizeChanged builds four outline paths once per size: one left/right pair leans right when the
 * left half is selected, and the mirrored pair leans left when it is not. onDraw picks a pair by
 * leftSelected and clips the fills to a rounded rectangle. onTouchEvent updates leftSelected,
 * lastSelectedPosition and the listener together, so those two fields stay in step.
 */
package com.rs.yunstone.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.rs.yunstone.R
import com.rs.yunstone.util.dp

/**
 * Horizontal lean of the boundary between halves: from the top midpoint it reaches midpoint plus
 * or minus half this value at mid-height, and the curve ends two offsets from the midpoint at the
 * bottom.
 */
private val LEFT_RIGHT_OFFSET = 10.dp
private val RADIUS = 6.dp
private val SELECTED_BG_COLOR = Color.parseColor("#FFFFFF")
private val UNSELECTED_BG_COLOR = Color.parseColor("#EBEDF0")
private val SELECTED_TXT_COLOR = Color.parseColor("#333333")
private val UNSELECTED_TXT_COLOR = Color.parseColor("#666666")

class IrregularTabView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 15.dp
        textAlign = Paint.Align.CENTER
    }

    // Whole-view rectangle, filled in onSizeChanged; onDraw uses it for the saved layer and the
    // rounded mask.
    private var bounds = RectF()
    private val leftPath = Path()
    private val leftPath2 = Path()
    private val rightPath = Path()
    private val rightPath2 = Path()

    // Starts true so the left half is selected before any touch, matching lastSelectedPosition 0.
    private var leftSelected = true
    private var leftText = ""
    private var rightText = ""

    // Holds 0 or 1, mirroring leftSelected, so a tap on the half already selected neither redraws
    // nor notifies.
    private var lastSelectedPosition = 0


    // SRC_IN keeps the fills only where the rounded mask was already drawn, which clips the tab
    // corners to RADIUS.
    private val porterDuff = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    interface OnTagSelectedListener {
        fun tagSelected(position: Int)
    }

    // Receives 0 for left or 1 for right, and only when the selection actually changes.
    var l: OnTagSelectedListener? = null

    // Text attributes are read once here; a missing attribute leaves that label empty. The
    // TypedArray is recycled after both reads.
    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.IrregularTabView)
        val leftString = typeArray.getString(R.styleable.IrregularTabView_leftText)
        val rightString = typeArray.getString(R.styleable.IrregularTabView_rightText)
        leftString?.let {
            setLeftText(leftString)
        }
        rightString?.let {
            setRightText(rightString)
        }
        typeArray.recycle()
    }

    private fun setLeftSelected(isLeftSelected: Boolean) {
        this.leftSelected = isLeftSelected
        invalidate()
    }

    private fun setLeftText(leftText: String) {
        this.leftText = leftText
        invalidate()
    }

    private fun setRightText(rightText: String) {
        this.rightText = rightText
        invalidate()
    }

    // Paths depend on width and height, so they are rebuilt on every size change and never in
    // onDraw.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Selected-left shape: across the top to the midpoint, slant right to mid-height, curve to
        // midpoint + 2·offset at the bottom, then back along the bottom edge to x = 0.
        leftPath.apply {
            reset()
            moveTo(0F, 0F)
            lineTo(width / 2f, 0F)
            lineTo(width / 2f + LEFT_RIGHT_OFFSET / 2f, height / 2f)
            quadTo(width / 2f + LEFT_RIGHT_OFFSET, height.toFloat(), width / 2f + LEFT_RIGHT_OFFSET * 2f, height.toFloat())
            lineTo(width / 2f + LEFT_RIGHT_OFFSET, height.toFloat())
            lineTo(0F, height.toFloat())
            close()
        }

        // Same outline mirrored about the midpoint, leaning left; used when the right half is
        // selected.
        leftPath2.apply {
            reset()
            moveTo(0F, 0F)
            lineTo(width / 2f, 0F)
            lineTo(width / 2f - LEFT_RIGHT_OFFSET / 2f, height / 2f)
            quadTo(width / 2f - LEFT_RIGHT_OFFSET, height.toFloat(), width / 2f - LEFT_RIGHT_OFFSET * 2f, height.toFloat())
            lineTo(width / 2f - LEFT_RIGHT_OFFSET, height.toFloat())
            lineTo(0F, height.toFloat())
            close()
        }

        // Shares the exact right-leaning boundary of leftPath and fills everything to its right,
        // so the two halves meet without a gap.
        rightPath.apply {
            reset()
            moveTo(width / 2f, 0F)
            lineTo(width / 2f + LEFT_RIGHT_OFFSET / 2f, height / 2f)
            quadTo(width / 2f + LEFT_RIGHT_OFFSET, height.toFloat(), width / 2f + LEFT_RIGHT_OFFSET * 2f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0F)
            close()
        }

        // Right-half counterpart of leftPath2, sharing its left-leaning boundary.
        rightPath2.apply {
            reset()
            moveTo(width / 2f, 0F)
            lineTo(width / 2f - LEFT_RIGHT_OFFSET / 2f, height / 2f)
            quadTo(width / 2f - LEFT_RIGHT_OFFSET, height.toFloat(), width / 2f - LEFT_RIGHT_OFFSET * 2f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0F)
            close()
        }

        bounds.set(0F, 0F, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {

        // An offscreen layer is needed so SRC_IN composites against the rounded mask alone rather
        // than against what lies behind the view.
        val count = canvas.saveLayer(bounds, null)
        paint2.color = Color.WHITE
        canvas.drawRoundRect(bounds, RADIUS, RADIUS, paint2)
        paint.xfermode = porterDuff
        paint.color = if (leftSelected) SELECTED_BG_COLOR else UNSELECTED_BG_COLOR
        canvas.drawPath(if (leftSelected) leftPath else leftPath2, paint)
        paint.color = if (leftSelected) UNSELECTED_BG_COLOR else SELECTED_BG_COLOR
        canvas.drawPath(if (leftSelected) rightPath else rightPath2, paint)
        textPaint.color = if (leftSelected) SELECTED_TXT_COLOR else UNSELECTED_TXT_COLOR
        // Labels sit at the centres of the two halves (x = width/4 and 3·width/4) with the
        // baseline at 3/5 of the height; textPaint has no transfer mode, so text is drawn
        // normally.
        canvas.drawText(leftText, width / 4f, height / 5f * 3, textPaint)
        textPaint.color = if (leftSelected) UNSELECTED_TXT_COLOR else SELECTED_TXT_COLOR
        canvas.drawText(rightText, width - width / 4f, height / 5f * 3, textPaint)

        // Cleared before restoring so the shared paint holds no transfer mode outside this layer.
        paint.xfermode = null
        canvas.restoreToCount(count)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only ACTION_DOWN selects; x below width/2 means left (0), otherwise right (1),
                // so the slanted boundary does not affect hit testing.
                val position = if (event.x < width / 2f) 0 else 1
                if (position != this.lastSelectedPosition) {
                    setLeftSelected(position == 0)
                    lastSelectedPosition = position
                    l?.tagSelected(position)
                }
            }
        }
        // Every event is consumed, so parent views never receive touches that start on this view.
        return true
    }

    fun getSelectedPos(): Int {
        return if (leftSelected) 0 else 1
    }


    fun setOnTagSelectListener(l: OnTagSelectedListener) {
        this.l = l
    }
}
