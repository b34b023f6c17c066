// Stand-in for BRV (com.drake.brv): only what this app calls.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * Dividers of a fixed size between rows and/or columns, painted with a drawable when one is set
 * (else left empty). startVisible/endVisible add a divider before the first and after the last
 * row (and, in GRID, at the left and right edges).
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false

    private var drawable: Drawable? = null
    private var size = 1

    fun setDrawable(@DrawableRes drawableRes: Int) {
        val d = ContextCompat.getDrawable(context, drawableRes) ?: return
        drawable = d
        val intrinsic = maxOf(d.intrinsicHeight, d.intrinsicWidth)
        if (intrinsic > 0) size = intrinsic
    }

    /** Divider size in px, or in dp when [dp] is true. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val manager = parent.layoutManager
        val spanCount: Int
        val column: Int
        val row: Int
        val lastRow: Int
        if (manager is GridLayoutManager) {
            spanCount = manager.spanCount
            val lookup = manager.spanSizeLookup
            column = lookup.getSpanIndex(position, spanCount)
            row = lookup.getSpanGroupIndex(position, spanCount)
            lastRow = lookup.getSpanGroupIndex(count - 1, spanCount)
        } else {
            spanCount = 1
            column = 0
            row = position
            lastRow = count - 1
        }
        val rows = orientation != DividerOrientation.VERTICAL
        val columns = orientation != DividerOrientation.HORIZONTAL
        if (rows) {
            outRect.top = if (row == 0 && startVisible) size else 0
            outRect.bottom = if (row < lastRow || endVisible) size else 0
        }
        if (columns) {
            if (orientation == DividerOrientation.VERTICAL) {
                outRect.left = if (position == 0 && startVisible) size else 0
                outRect.right = if (position < count - 1 || endVisible) size else 0
            } else if (startVisible || endVisible) {
                outRect.left = size - column * size / spanCount
                outRect.right = (column + 1) * size / spanCount
            } else {
                outRect.left = column * size / spanCount
                outRect.right = size - (column + 1) * size / spanCount
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val offsets = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            getItemOffsets(offsets, child, parent, state)
            val l = child.left
            val t = child.top
            val r = child.right
            val b = child.bottom
            if (offsets.top > 0) draw(canvas, d, l - offsets.left, t - offsets.top, r + offsets.right, t)
            if (offsets.bottom > 0) draw(canvas, d, l - offsets.left, b, r + offsets.right, b + offsets.bottom)
            if (offsets.left > 0) draw(canvas, d, l - offsets.left, t, l, b)
            if (offsets.right > 0) draw(canvas, d, r, t, r + offsets.right, b)
        }
    }

    private fun draw(canvas: Canvas, d: Drawable, l: Int, t: Int, r: Int, b: Int) {
        d.setBounds(l, t, r, b)
        d.draw(canvas)
    }
}
