/*
 * Groups the rows of a list backed by StoneChooseAdapter under letter headers. getItemOffsets
 * reserves a gap of mTitleHeight above the first row and above every row whose letter differs from
 * the previous row's. onDraw paints a header into each such gap among the attached children.
 * onDrawOver then paints a header for the first visible row's letter, pinned at the top, and
 * slides it up as the next group's header arrives. The casts require the RecyclerView to use a
 * StoneChooseAdapter and a LinearLayoutManager.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.adapters.StoneChooseAdapter;
import com.rs.yunstone.util.DensityUtils;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "TitleItemDecoration";

    private static int TITLE_BG_COLOR = Color.parseColor("#FBFBFB");
    private static int TITLE_TEXT_COLOR = Color.parseColor("#999999");

    /**
     * 标题栏的高度
     */
    private int mTitleHeight;
    /**
     * Static, so each new instance overwrites this size for every instance.
     */
    private static int mTitleTextSize;
    private Paint mPaint;
    /**
     * 存放文字区域范围
     */
    private Rect mBounds;
    private Context mContext;


    public TitleItemDecoration(Context context) {

        mContext = context;
        mPaint = new Paint();
        mBounds = new Rect();
        // A 30dp header height, converted to pixels with the display density.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        // 设置文字大小
        mPaint.setTextSize(mTitleTextSize);
        // 设置抗锯齿
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        StoneChooseAdapter adapter = (StoneChooseAdapter) parent.getAdapter();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = lp.getViewLayoutPosition();
            // The same rule as in getItemOffsets decides which rows get a header, so headers land
            // in the gaps reserved there. Letters are compared with equals, so a later row with a
            // null letter gets no header.
            if (position > -1 && position < adapter.getData().size()) {
                if (adapter != null && position == 0) {
                    drawTitle(c, left, right, view, lp, adapter.getItem(position).getLetter());
                } else {
                    if (adapter != null && adapter.getItem(position).getLetter() != null && !adapter.getItem(position).getLetter().equals(adapter.getItem(position - 1).getLetter())) {
                        drawTitle(c, left, right, view, lp, adapter.getItem(position).getLetter());
                    }
                }
            }
        }
    }

    private void drawTitle(Canvas c, int left, int right, View view, RecyclerView.LayoutParams lp, String characterNumber) {
        mPaint.setColor(TITLE_BG_COLOR);
        // The rectangle covers the gap above the row's top margin, mTitleHeight tall.
        c.drawRect(left, view.getTop() - lp.topMargin - mTitleHeight,
                right, view.getTop() - lp.topMargin, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(characterNumber, 0, characterNumber.length(), mBounds);
        // The baseline is the gap's bottom minus (half the height minus half the text height),
        // which centers the text bounds: with a 90 gap and text 30 high, the baseline sits 30
        // above the bottom. x is fixed at 55dp.
        c.drawText(characterNumber, DensityUtils.dip2px(mContext, 55), view.getTop() - lp.topMargin - (mTitleHeight / 2.0F - mBounds.height() / 2.0F), mPaint);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        // -1 means no row is visible.
        if (pos == -1) {
            return;
        }
        StoneChooseAdapter adapter = (StoneChooseAdapter) parent.getAdapter();

        if (pos > adapter.getData().size() - 1) {
            return;
        }
        String tag = adapter.getItem(pos).getLetter();
        View view = parent.findViewHolderForLayoutPosition(pos).itemView;

        boolean isDraw = false;

        // Push-up: when the first visible row is the last of its group and its bottom is above
        // mTitleHeight, the canvas shifts up by the difference. Example: mTitleHeight 90 with the
        // row bottom at 60 shifts the pinned header up by 30.
        if (pos + 1 < adapter.getData().size() && tag != null && !tag.equals(adapter.getItem(pos + 1).getLetter()) && (view.getHeight() + view.getTop()) < mTitleHeight) {
            c.save();
            isDraw = true;
            c.translate(0, view.getHeight() + view.getTop() - mTitleHeight);
        }
        mPaint.setColor(TITLE_BG_COLOR);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, DensityUtils.dip2px(mContext, 55), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2.0F - mBounds.height() / 2.0F), mPaint);
        if (isDraw) {
            // Restores only when save was called above, keeping save and restore paired.
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        StoneChooseAdapter adapter = (StoneChooseAdapter) parent.getAdapter();
        // We can supply forced insets for each item view here in the Rect
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1 && position < adapter.getData().size()) {
            if (position == 0) {
                // Position 0 always gets the gap, whatever its letter.
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                if (adapter.getItem(position).getLetter() != null && !adapter.getItem(position).getLetter().equals(adapter.getItem(position - 1).getLetter())) {
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    // A row that shares the previous row's letter gets no inset.
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
