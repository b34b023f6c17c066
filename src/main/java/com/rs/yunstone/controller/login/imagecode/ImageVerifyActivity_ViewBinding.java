/*
 * Binds ImageVerifyActivity's Slider and its two images to views under a root, and attaches two
 * debounced click handlers: the title-bar back view calls onClick and the refresh view calls
 * refresh, neither receiving the clicked view. unbind nulls the three fields, detaches both
 * listeners and throws on a second call.
 */
package com.rs.yunstone.controller.login.imagecode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.Slider;

public class ImageVerifyActivity_ViewBinding implements Unbinder {
  private ImageVerifyActivity target;

  private View btnTitleLeftView;

  private View ivRefreshView;

  public ImageVerifyActivity_ViewBinding(ImageVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageVerifyActivity_ViewBinding(final ImageVerifyActivity target, View source) {
    this.target = target;

    View view;
    // ivSlider and bg are both ImageViews, so only their ids separate them; swapping ids in the
    // layout would not fail here.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.ivSlider = Utils.findRequiredViewAsType(source, R.id.ivSlider, "field 'ivSlider'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // Because refresh takes no argument, each clickable view needs its own listener rather than
    // one shared dispatcher.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'refresh'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind() {
    ImageVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.ivSlider = null;
    target.bg = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
