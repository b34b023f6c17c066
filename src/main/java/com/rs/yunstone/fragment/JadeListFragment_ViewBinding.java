package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

public class JadeListFragment_ViewBinding implements Unbinder {
  private JadeListFragment target;

  private View view2131230828;

  private View view2131230830;

  public JadeListFragment_ViewBinding(final JadeListFragment target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", WrapRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.inputLayout = Utils.findRequiredView(source, R.id.inputLayout, "field 'inputLayout'");
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.llEmptyArea = Utils.findRequiredView(source, R.id.llEmptyArea, "field 'llEmptyArea'");
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'setSearchMode'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSearchMode();
      }
    });
  }

  @Override
  public void unbind() {
    JadeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeLayout = null;
    target.inputLayout = null;
    target.etTitle = null;
    target.tv_title = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.llEmptyArea = null;

    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
