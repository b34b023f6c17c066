/*
 * Looks up the text-edit screen's views, stores them in TextEditActivity's fields, and sends taps
 * on the right title button, the clean icon and the left title button to one onViewClicked
 * handler. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root view. unbind undoes all of this exactly once: it nulls
 * the activity's fields, removes the three listeners and drops the stored views, and a second call
 * throws IllegalStateException.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class TextEditActivity_ViewBinding implements Unbinder {
  private TextEditActivity target;

  /**
   * Kept only so that unbind can remove this view's listener, apart from the activity's own field
   * for the same view.
   */
  private View viewBtnTitleRight;

  private View viewIvClean;

  private View viewBtnTitleLeft;

  public TextEditActivity_ViewBinding(TextEditActivity target) {
    // The decor view must already contain the inflated layout, so this constructor belongs after
    // setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TextEditActivity_ViewBinding(final TextEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", RelativeLayout.class);
    viewBtnTitleRight = view;
    // The debounced listener passes the clicked view to onViewClicked, so the activity must tell
    // its three sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.ivClean, "field 'ivClean'", ImageView.class);
    viewIvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left title button is only given a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    viewBtnTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.btnTitleRight = null;
    target.etContent = null;
    target.tvSave = null;
    target.ivClean = null;

    viewBtnTitleRight.setOnClickListener(null);
    viewBtnTitleRight = null;
    viewIvClean.setOnClickListener(null);
    viewIvClean = null;
    viewBtnTitleLeft.setOnClickListener(null);
    viewBtnTitleLeft = null;
  }
}
