/*
 * ButterKnife binder for a MainFragment: it fills four view fields and wires eight clickable views
 * to the fragment's single onClick. It keeps its own reference to each clickable view because
 * unbind must detach the listeners, not just null the fields. After unbind the binder holds
 * nothing and cannot be used again.
 */
package com.rs.yunstone.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

/**
 * Binds the views of MainFragment by id and routes the title and tab clicks to target.onClick.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the seven fields
   * below.
   */
  private View btnTitleView;

  private View btnTitleLeftView;

  private View btnTitleRightView;

  private View flStone1View;

  private View flStone2View;

  private View flStone3View;

  private View flStone4View;

  private View flRecommendView;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw, with the quoted description in the message, if the id is missing or,
    // for the typed ones, if the view is of another type.
    target.title_bar = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vpFragments, "field 'vpFragments'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", LinearLayout.class);
    target.intMsgCount = Utils.findRequiredViewAsType(source, R.id.intMsgCount, "field 'intMsgCount'", TextView.class);
    // The description names the method, so a missing clickable view is reported against onClick.
    View view = Utils.findRequiredView(source, R.id.btn_title, "method 'onClick'");
    btnTitleView = view;
    // Debouncing listener, so a second click that arrives right after this one can be dropped
    // before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; it is the only sign to onClick of which of the eight views
        // was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onClick'");
    btnTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flStone1, "method 'onClick'");
    flStone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flStone2, "method 'onClick'");
    flStone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flStone3, "method 'onClick'");
    flStone3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flStone4, "method 'onClick'");
    flStone4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flRecommend, "method 'onClick'");
    flRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since every reference below is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment drops its view references.
    target.title_bar = null;
    target.vpFragments = null;
    target.tab = null;
    target.intMsgCount = null;

    // The listener is removed before the reference is cleared, so the view no longer calls into
    // the fragment.
    btnTitleView.setOnClickListener(null);
    btnTitleView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
    flStone1View.setOnClickListener(null);
    flStone1View = null;
    flStone2View.setOnClickListener(null);
    flStone2View = null;
    flStone3View.setOnClickListener(null);
    flStone3View = null;
    flStone4View.setOnClickListener(null);
    flStone4View = null;
    flRecommendView.setOnClickListener(null);
    flRecommendView = null;

    // Cleared last, so a repeat call hits the check above.
    this.target = null;
  }
}
