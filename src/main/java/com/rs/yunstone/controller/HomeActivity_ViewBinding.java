/*
 * Connects HomeActivity's view fields to the inflated layout and wires each bottom navigation item
 * to its selectPage method. The constructor looks up the pager and the five items by id, stores
 * the items and sets debounced click listeners that call back into the target. unbind reverses
 * this: it clears the target's fields and the listeners and then drops the target. A second unbind
 * is rejected because the target is already null.
 */
package com.rs.yunstone.controller;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.ScrollDisableViewPager;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * These keep the clicked views so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewLlNavOne;

  private View viewLlNavTwo;

  private View viewLlNavThree;

  private View viewLlNavFour;

  private View viewLlNavFive;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without these views fails here instead of later.
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ScrollDisableViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_nav_one, "field 'llNavOne' and method 'selectPage1'");
    target.llNavOne = Utils.castView(view, R.id.ll_nav_one, "field 'llNavOne'", LinearLayout.class);
    viewLlNavOne = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_two, "field 'llNavTwo' and method 'selectPage2'");
    target.llNavTwo = Utils.castView(view, R.id.ll_nav_two, "field 'llNavTwo'", LinearLayout.class);
    viewLlNavTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_three, "field 'llNavThree' and method 'selectPage3'");
    target.llNavThree = Utils.castView(view, R.id.ll_nav_three, "field 'llNavThree'", LinearLayout.class);
    viewLlNavThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_four, "field 'llNavFour' and method 'selectPage4'");
    target.llNavFour = Utils.castView(view, R.id.ll_nav_four, "field 'llNavFour'", LinearLayout.class);
    viewLlNavFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_five, "field 'llNavFive' and method 'selectPage5'");
    target.llNavFive = Utils.castView(view, R.id.ll_nav_five, "field 'llNavFive'", LinearLayout.class);
    viewLlNavFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so calling unbind twice throws instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.vpContainer = null;
    target.llNavOne = null;
    target.llNavTwo = null;
    target.llNavThree = null;
    target.llNavFour = null;
    target.llNavFive = null;

    // Removing the listeners drops the anonymous classes that refer to target, so the views no
    // longer hold the activity.
    viewLlNavOne.setOnClickListener(null);
    viewLlNavOne = null;
    viewLlNavTwo.setOnClickListener(null);
    viewLlNavTwo = null;
    viewLlNavThree.setOnClickListener(null);
    viewLlNavThree = null;
    viewLlNavFour.setOnClickListener(null);
    viewLlNavFour = null;
    viewLlNavFive.setOnClickListener(null);
    viewLlNavFive = null;

    this.target = null;
  }
}
