/*
 * Binds WithdrawnActivity's status image, status text, content text and Next button to views under
 * a root view, and forwards debounced Next clicks to its onClick. Only btnNext gets a listener, so
 * it is the only view whose reference is kept for unbind, which also nulls all four activity
 * fields and throws if repeated.
 */
package com.rs.yunstone.controller.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class WithdrawnActivity_ViewBinding implements Unbinder {
  private WithdrawnActivity target;

  private View btnNextView;

  public WithdrawnActivity_ViewBinding(WithdrawnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawnActivity_ViewBinding(final WithdrawnActivity target, View source) {
    this.target = target;

    View view;
    // The three display views are plain lookups with no listener; a missing id or wrong type
    // throws here.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.btnNext = null;

    // Removes the listener that captures target so the button stops referencing the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
