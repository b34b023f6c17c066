/*
 * Reacts to the swipe layout's trigger callbacks by switching the label text, the progress bar and
 * the success icon. The three views are looked up in onFinishInflate, so the callbacks depend on
 * the layout having been inflated first.
 */
package com.rs.yunstone.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.rs.yunstone.R;

/**
 * Load-more footer (layout_classic_footer): the label asks to pull up, then to release once the
 * pull passes the footer's height; while loading the progress bar shows, and on completion the
 * success icon.
 */
public class ClassicLoadMoreFooterView extends FrameLayout implements SwipeTrigger, SwipeLoadMoreTrigger {

    private TextView tvLoadMore;

    private ImageView ivSuccess;

    private ProgressBar progressbar;

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLoadMore = findViewById(R.id.tvLoadMore);
        ivSuccess = findViewById(R.id.ivSuccess);
        progressbar = findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        // Hides the success icon left over from the last completion.
        ivSuccess.setVisibility(GONE);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Moves after completion are ignored so the completed text and icon stay while the footer
        // scrolls back.
        if (!isComplete) {
            ivSuccess.setVisibility(GONE);
            progressbar.setVisibility(GONE);
            // yScrolled is negative while the footer is pulled up: with a 60 px footer, yScrolled
            // -70 shows the release text.
            tvLoadMore.setText(-yScrolled >= getHeight() ? R.string.release_to_load_more : R.string.pull_to_load_more);
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText(R.string.is_loading_now);
        progressbar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        progressbar.setVisibility(GONE);
        ivSuccess.setVisibility(VISIBLE);
        tvLoadMore.setText(R.string.load_completed);
    }

    @Override
    public void onReset() {
        ivSuccess.setVisibility(GONE);
    }
}
