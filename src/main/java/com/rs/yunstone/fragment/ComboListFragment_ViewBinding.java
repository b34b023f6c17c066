/*
 * Fills ComboListFragment's view fields by id and hooks the left and right title buttons to
 * onClick and gotoCart through debouncing click listeners. unbind undoes both steps and can run
 * only once.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

public class ComboListFragment_ViewBinding implements Unbinder {
    private ComboListFragment target;

    /**
     * The two button views are kept so unbind can detach their listeners.
     */
    private View view7f08006c;
    private View view7f08006e;

    public ComboListFragment_ViewBinding(final ComboListFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an error naming the field or method when a view is
        // missing or has the wrong type.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", WrapRecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
        target.llEmptyArea = Utils.findRequiredView(source, R.id.llEmptyArea, "field 'llEmptyArea'");
        target.intMsgCount = Utils.findRequiredViewAsType(source, R.id.intMsgCount, "field 'intMsgCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
        view7f08006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'gotoCart'");
        view7f08006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCart();
            }
        });
    }

    @Override
    public void unbind() {
        ComboListFragment target = this.target;
        // target is cleared before anything else, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the views.
        target.swipeTarget = null;
        target.swipeLayout = null;
        target.llEmptyArea = null;
        target.intMsgCount = null;

        view7f08006c.setOnClickListener(null);
        view7f08006c = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
    }
}
