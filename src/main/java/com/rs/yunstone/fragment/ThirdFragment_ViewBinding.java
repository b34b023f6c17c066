/*
 * Wires ThirdFragment's title bar, search box, filter labels and list views from the inflated
 * source. Each of the four filter labels and the title-right button gets a debounced click
 * listener that forwards to target.onClick. The five clickable views are also held here so that
 * unbind can detach their listeners after clearing the fragment's fields.
 */
package com.rs.yunstone.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.PreloadListView;
import com.rs.yunstone.view.SwipeToLoadLayout;

/**
 * Binds the views of ThirdFragment by id and routes the filter and search clicks to target.onClick.
 */
public class ThirdFragment_ViewBinding<T extends ThirdFragment> implements Unbinder {
  protected T target;

  /**
   * This and the next four fields hold the clickable views only so that unbind can remove their
   * listeners. The fragment's own fields are nulled first.
   */
  private View tvClassifyView;

  private View tvSpaceView;

  private View tvDecorateStyleView;

  private View tvPriceView;

  private View btnTitleRightView;

  @UiThread
  public ThirdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'etSearchView'", AutoCompleteTextView.class);
    // This is bound as a plain View with no cast, so any view type at this id is accepted.
    target.llTypeLayout = Utils.findRequiredView(source, R.id.llTypeLayout, "field 'llTypeLayout'");
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", PreloadListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredView(source, R.id.ivEmpty, "field 'ivEmpty'");
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    // One lookup serves both the typed field and the click listener. The message names both,
    // because a missing id breaks both.
    View view = Utils.findRequiredView(source, R.id.tvClassify, "field 'tvClassify' and method 'onClick'");
    target.tvClassify = Utils.castView(view, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // pending, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the fragment has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpace, "field 'tvSpace' and method 'onClick'");
    target.tvSpace = Utils.castView(view, R.id.tvSpace, "field 'tvSpace'", TextView.class);
    tvSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDecorateStyle, "field 'tvDecorateStyle' and method 'onClick'");
    target.tvDecorateStyle = Utils.castView(view, R.id.tvDecorateStyle, "field 'tvDecorateStyle'", TextView.class);
    tvDecorateStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The btn_title_right id fills the vSearchBtn field. It is stored as a plain View with no
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'vSearchBtn' and method 'onClick'");
    target.vSearchBtn = view;
    btnTitleRightView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etSearchView = null;
    target.vSearchBtn = null;
    target.llTypeLayout = null;
    target.tvClassify = null;
    target.tvSpace = null;
    target.tvDecorateStyle = null;
    target.tvPrice = null;
    target.swipeTarget = null;
    target.swipeLayout = null;
    target.ivEmpty = null;
    target.shadow = null;

    // Removing each listener drops the anonymous class's reference to the fragment held by the
    // view. The views are null only if unbind runs twice, which the earlier check prevents.
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvSpaceView.setOnClickListener(null);
    tvSpaceView = null;
    tvDecorateStyleView.setOnClickListener(null);
    tvDecorateStyleView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;

    // Nulled last, so that a repeated unbind throws at the check rather than failing on the nulled
    // view fields.
    this.target = null;
  }
}
