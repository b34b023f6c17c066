/*
 * Connects a ShowPictureActivity to the views in its layout and sends clicks on two of those views
 * to the activity's onClick. The constructor looks up each view in source by resource id and
 * stores it in a field of the target. It keeps the two clickable views in its own fields so that
 * unbind can detach their listeners. unbind reverses every step, and the bindings can be cleared
 * only once.
 */
package com.rs.yunstone.controller;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.MyListView;

public class ShowPictureActivity_ViewBinding<T extends ShowPictureActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the back button's click listener.
   */
  private View view2131623942;

  private View view2131624206;

  @UiThread
  public ShowPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.btn_title_left, "field 'backButton'", RelativeLayout.class);
    view2131623942 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBookPicture = Utils.findRequiredViewAsType(source, R.id.ivBookPicture, "field 'ivBookPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBookSummary = Utils.findRequiredViewAsType(source, R.id.tvBookSummary, "field 'tvBookSummary'", TextView.class);
    target.listOtherPicture = Utils.findRequiredViewAsType(source, R.id.listOtherPicture, "field 'listOtherPicture'", MyListView.class);
    target.tvBookAttach = Utils.findRequiredViewAsType(source, R.id.tvBookAttach, "field 'tvBookAttach'", TextView.class);
    target.listStone = Utils.findRequiredViewAsType(source, R.id.listStone, "field 'listStone'", MyListView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fabPrise, "field 'fabPrise' and method 'onClick'");
    target.fabPrise = Utils.castView(view, R.id.fabPrise, "field 'fabPrise'", FloatingActionButton.class);
    view2131624206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llDetailContent = Utils.findRequiredView(source, R.id.llDetailContent, "field 'llDetailContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backButton = null;
    target.ivBookPicture = null;
    target.tvTitle = null;
    target.tvBookSummary = null;
    target.listOtherPicture = null;
    target.tvBookAttach = null;
    target.listStone = null;
    target.swipeTarget = null;
    target.fabPrise = null;
    target.flContainer = null;
    target.titleBar = null;
    target.llContent = null;
    target.llDetailContent = null;

    // Listeners are cleared before the views are dropped, so the views no longer reach the target
    // through the anonymous listener classes.
    view2131623942.setOnClickListener(null);
    view2131623942 = null;
    view2131624206.setOnClickListener(null);
    view2131624206 = null;

    this.target = null;
  }
}
