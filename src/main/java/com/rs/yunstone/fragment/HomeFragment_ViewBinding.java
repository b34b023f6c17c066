/*
 * Connects a HomeFragment to its layout. The constructor fills the fragment's ViewPager, five
 * navigation containers and floating action button, and makes each navigation container call its
 * own selectPage method when tapped. Each nav view is stored both on the fragment and in a field
 * here, so unbind can null the fragment's references and also strip the listeners. Calling unbind
 * twice throws IllegalStateException.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rs.yunstone.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One field per navigation tab, kept so unbind can remove that tab's listener after the
   * fragment's own field is nulled.
   */
  private View navOneView;

  private View navTwoView;

  private View navThreeView;

  private View navFourView;

  private View navFiveView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager.class);
    // The description names both the field and the method, so a missing ll_nav_one id reports
    // which bindings could not be made.
    view = Utils.findRequiredView(source, R.id.ll_nav_one, "field 'llNavOne' and method 'selectPage1'");
    target.llNavOne = Utils.castView(view, R.id.ll_nav_one, "field 'llNavOne'", LinearLayout.class);
    navOneView = view;
    // Tab n maps to selectPageN with no view argument; for example, a tap on ll_nav_three calls
    // selectPage3. The debouncing listener drops a repeat tap that arrives before its posted
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_two, "field 'llNavTwo' and method 'selectPage2'");
    target.llNavTwo = Utils.castView(view, R.id.ll_nav_two, "field 'llNavTwo'", LinearLayout.class);
    navTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_three, "field 'llNavThree' and method 'selectPage3'");
    target.llNavThree = Utils.castView(view, R.id.ll_nav_three, "field 'llNavThree'", LinearLayout.class);
    navThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_four, "field 'llNavFour' and method 'selectPage4'");
    target.llNavFour = Utils.castView(view, R.id.ll_nav_four, "field 'llNavFour'", LinearLayout.class);
    navFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_five, "field 'llNavFive' and method 'selectPage5'");
    target.llNavFive = Utils.castView(view, R.id.ll_nav_five, "field 'llNavFive'", LinearLayout.class);
    navFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPage5();
      }
    });
    // fab is bound only as a field with no click handler here, so unbind clears it with the other
    // fields and has no listener to remove.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContainer = null;
    target.llNavOne = null;
    target.llNavTwo = null;
    target.llNavThree = null;
    target.llNavFour = null;
    target.llNavFive = null;
    target.fab = null;

    // Both steps are needed: nulling the fragment's fields alone would leave these views holding
    // listeners that reach the fragment.
    navOneView.setOnClickListener(null);
    navOneView = null;
    navTwoView.setOnClickListener(null);
    navTwoView = null;
    navThreeView.setOnClickListener(null);
    navThreeView = null;
    navFourView.setOnClickListener(null);
    navFourView = null;
    navFiveView.setOnClickListener(null);
    navFiveView = null;
  }
}
