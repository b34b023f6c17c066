/*
 * Connects a FeedbackActivity to its views. Given a root view, the constructor stores fourteen
 * views in the activity's fields and sends debounced clicks from five views to onViewClicked,
 * passing the clicked view so the handler can tell the sources apart. Four of the clicked views
 * are also fields, while the title-bar button only gets a listener. The clicked views are kept in
 * private fields because unbind needs them to remove the listeners after the activity's fields are
 * cleared. unbind may run only once; a second call throws.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FlowLayout;
import com.rs.yunstone.view.MyGridView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131231015;

  private View view2131231004;

  private View view2131231884;

  private View view2131231787;

  private View view2131230828;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the listener. The text describes both for the error
    // raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.flIssue, "field 'flIssue' and method 'onViewClicked'");
    // castView throws, naming the field, if the found view is not a FrameLayout, instead of
    // failing later with a bare cast error.
    target.flIssue = Utils.castView(view, R.id.flIssue, "field 'flIssue'", FrameLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCall, "field 'flCall' and method 'onViewClicked'");
    target.flCall = Utils.castView(view, R.id.flCall, "field 'flCall'", FrameLayout.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handler are found and type-checked in one call.
    target.flowIssues = Utils.findRequiredViewAsType(source, R.id.flowIssues, "field 'flowIssues'", FlowLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.tvContentLen = Utils.findRequiredViewAsType(source, R.id.tvContentLen, "field 'tvContentLen'", TextView.class);
    target.gridImages = Utils.findRequiredViewAsType(source, R.id.gridImages, "field 'gridImages'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tvWriteContact, "field 'tvWriteContact' and method 'onViewClicked'");
    target.tvWriteContact = Utils.castView(view, R.id.tvWriteContact, "field 'tvWriteContact'", TextView.class);
    view2131231884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.llContactInfo = Utils.findRequiredViewAsType(source, R.id.llContactInfo, "field 'llContactInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    view2131231787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedView = Utils.findRequiredViewAsType(source, R.id.nestedView, "field 'nestedView'", NestedScrollView.class);
    target.flContent2 = Utils.findRequiredViewAsType(source, R.id.flContent2, "field 'flContent2'", FrameLayout.class);
    // The title-bar button gets a listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind fails here instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view it was given, so no field outlives the
    // binding.
    target.flIssue = null;
    target.flCall = null;
    target.flowIssues = null;
    target.etDescription = null;
    target.tvContentLen = null;
    target.gridImages = null;
    target.tvWriteContact = null;
    target.etName = null;
    target.etMobile = null;
    target.etEmail = null;
    target.llContactInfo = null;
    target.tvPublish = null;
    target.nestedView = null;
    target.flContent2 = null;

    // Removing the listeners matters because each one holds the activity; the private view fields
    // exist only for this step.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231884.setOnClickListener(null);
    view2131231884 = null;
    view2131231787.setOnClickListener(null);
    view2131231787 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
  }
}
