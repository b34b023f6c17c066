/*
 * Connects CreditScoreActivity to its layout by finding the pager and both tab views, storing them
 * in the activity's fields and routing clicks on either tab to onViewClicked. unbind reverses this
 * and may run only once.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class CreditScoreActivity_ViewBinding implements Unbinder {
  private CreditScoreActivity target;

  private View tvDeductionDetailsView;
  private View tvRechargeDetailsView;

  public CreditScoreActivity_ViewBinding(CreditScoreActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreditScoreActivity_ViewBinding(final CreditScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvDeductionDetails, "field 'tvDeductionDetails' and method 'onViewClicked'");
    target.tvDeductionDetails = Utils.castView(view, R.id.tvDeductionDetails, "field 'tvDeductionDetails'", TextView.class);
    // Kept only so unbind can remove the click listener.
    tvDeductionDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRechargeDetails, "field 'tvRechargeDetails' and method 'onViewClicked'");
    target.tvRechargeDetails = Utils.castView(view, R.id.tvRechargeDetails, "field 'tvRechargeDetails'", TextView.class);
    tvRechargeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.viewPager = null;
    target.tvDeductionDetails = null;
    target.tvRechargeDetails = null;

    // The listeners capture the activity, so removing them stops the views from holding it.
    tvDeductionDetailsView.setOnClickListener(null);
    tvDeductionDetailsView = null;
    tvRechargeDetailsView.setOnClickListener(null);
    tvRechargeDetailsView = null;
  }
}
