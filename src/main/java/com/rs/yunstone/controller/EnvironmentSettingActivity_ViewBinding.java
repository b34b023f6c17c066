/*
 * Binds EnvironmentSettingActivity's views and click handlers from a view tree and releases them
 * again in unbind. The constructor finds each view by id; some are stored into activity fields,
 * some only receive a click listener that calls one activity method with no arguments, and some
 * get both. Every view given a listener is also kept in a private field of this class, so unbind
 * can clear exactly those listeners after nulling the activity's fields. unbind may run only once
 * per instance.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class EnvironmentSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private EnvironmentSettingActivity target;

  /**
   * One field per view that receives a click listener, fifteen in all, each used only by unbind to
   * remove that listener.
   */
  private View llChangeBaseUrlView;
  private View llTestOnlineHtmlView;
  private View llOpenWebCostTimeToastView;
  private View llTestJsInterfaceView;
  private View llSwitchWindowLoggerView;
  private View llAndroidJsDebugView;
  private View btnTitleLeftView;
  private View llSwitchToProdView;
  private View llSwitchToFzView;
  private View llSwitchToTestView;
  private View llSwitchToLocalView;
  private View llChangeBaseFrontUrlView;
  private View llChangeBaseJavaUrlView;
  private View llChangeBaseJavaFrontUrlView;
  private View llChangeFrontPortView;

  public EnvironmentSettingActivity_ViewBinding(EnvironmentSettingActivity target) {
    // Without an explicit source, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentSettingActivity_ViewBinding(final EnvironmentSettingActivity target,
                                                View source) {
    // target is final so the anonymous listeners below can capture it; each click calls through it
    // to the activity method.
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, so a layout missing any of
    // these views fails at construction rather than on first use.
    view = Utils.findRequiredView(source, R.id.llChangeBaseUrl, "field 'llChangeBaseUrl' and method 'changeBaseUrl'");
    // Assigned without a cast, so this activity field holds a plain View.
    target.llChangeBaseUrl = view;
    llChangeBaseUrlView = view;
    // The debouncing listener filters rapid repeat taps before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBaseUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTestOnlineHtml, "field 'llTestOnlineHtml' and method 'testOnlineHtml'");
    target.llTestOnlineHtml = view;
    llTestOnlineHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testOnlineHtml();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOpenWebCostTimeToast, "field 'llOpenWebCostTimeToast' and method 'openWebCostTimeToast'");
    target.llOpenWebCostTimeToast = view;
    llOpenWebCostTimeToastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWebCostTimeToast();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTestJsInterface, "field 'llTestJsInterface' and method 'testJsInterface'");
    target.llTestJsInterface = view;
    llTestJsInterfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testJsInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchWindowLogger, "field 'llSwitchWindowLogger' and method 'switchWindowLogger'");
    target.llSwitchWindowLogger = view;
    llSwitchWindowLoggerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchWindowLogger();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAndroidJsDebug, "field 'llAndroidJsDebug' and method 'androidDebug'");
    target.llAndroidJsDebug = view;
    llAndroidJsDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.androidDebug();
      }
    });
    // These status views and the four environment check boxes are only stored; they get no
    // listener here, so unbind just nulls the activity fields for them.
    target.tvTimeToastStatus = Utils.findRequiredViewAsType(source, R.id.tvTimeToastStatus, "field 'tvTimeToastStatus'", TextView.class);
    target.tvSwitchWindowLogger = Utils.findRequiredViewAsType(source, R.id.tvSwitchWindowLogger, "field 'tvSwitchWindowLogger'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    // findRequiredViewAsType also checks the type and throws if the view with this id is not a
    // CheckBox.
    target.cbProd = Utils.findRequiredViewAsType(source, R.id.cbProd, "field 'cbProd'", CheckBox.class);
    target.cbFz = Utils.findRequiredViewAsType(source, R.id.cbFz, "field 'cbFz'", CheckBox.class);
    target.cbTest = Utils.findRequiredViewAsType(source, R.id.cbTest, "field 'cbTest'", CheckBox.class);
    target.cbLocal = Utils.findRequiredViewAsType(source, R.id.cbLocal, "field 'cbLocal'", CheckBox.class);
    // From here on, views are bound for clicks only: the activity keeps no field for them, and the
    // private field below is this class's only reference.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'closeActivity'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    // Each of the four rows llSwitchToProd, llSwitchToFz, llSwitchToTest and llSwitchToLocal maps
    // to its own method; the check boxes found above are not touched by this class.
    view = Utils.findRequiredView(source, R.id.llSwitchToProd, "method 'switchToProd'");
    llSwitchToProdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToProd();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchToFz, "method 'switchToFz'");
    llSwitchToFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToFz();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchToTest, "method 'switchToTest'");
    llSwitchToTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchToLocal, "method 'switchToLocal'");
    llSwitchToLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToLocal();
      }
    });
    // Three URL rows and the port row follow the same pattern, each calling a no-argument method
    // on the activity.
    view = Utils.findRequiredView(source, R.id.llChangeBaseFrontUrl, "method 'changeBaseFrontUrl'");
    llChangeBaseFrontUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBaseFrontUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangeBaseJavaUrl, "method 'changeBaseJavaUrl'");
    llChangeBaseJavaUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBaseJavaUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangeBaseJavaFrontUrl, "method 'changeBaseJavaFrontUrl'");
    llChangeBaseJavaFrontUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBaseJavaFrontUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangeFrontPort, "method 'changeFrontPort'");
    llChangeFrontPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFrontPort();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released.
    EnvironmentSettingActivity target = this.target;
    // A second unbind call throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields set in the constructor are nulled, clickable rows and
    // display-only views alike.
    target.llChangeBaseUrl = null;
    target.llTestOnlineHtml = null;
    target.llOpenWebCostTimeToast = null;
    target.llTestJsInterface = null;
    target.llSwitchWindowLogger = null;
    target.llAndroidJsDebug = null;
    target.tvTimeToastStatus = null;
    target.tvSwitchWindowLogger = null;
    target.tvCurrent = null;
    target.cbProd = null;
    target.cbFz = null;
    target.cbTest = null;
    target.cbLocal = null;

    // Each stored view has its listener removed before its reference is dropped; the listeners
    // capture the activity, so this stops the views from keeping it reachable.
    llChangeBaseUrlView.setOnClickListener(null);
    llChangeBaseUrlView = null;
    llTestOnlineHtmlView.setOnClickListener(null);
    llTestOnlineHtmlView = null;
    llOpenWebCostTimeToastView.setOnClickListener(null);
    llOpenWebCostTimeToastView = null;
    llTestJsInterfaceView.setOnClickListener(null);
    llTestJsInterfaceView = null;
    llSwitchWindowLoggerView.setOnClickListener(null);
    llSwitchWindowLoggerView = null;
    llAndroidJsDebugView.setOnClickListener(null);
    llAndroidJsDebugView = null;
    // Click-only views have no activity field to null, so clearing the listener here is the only
    // release step for them.
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    llSwitchToProdView.setOnClickListener(null);
    llSwitchToProdView = null;
    llSwitchToFzView.setOnClickListener(null);
    llSwitchToFzView = null;
    llSwitchToTestView.setOnClickListener(null);
    llSwitchToTestView = null;
    llSwitchToLocalView.setOnClickListener(null);
    llSwitchToLocalView = null;
    llChangeBaseFrontUrlView.setOnClickListener(null);
    llChangeBaseFrontUrlView = null;
    llChangeBaseJavaUrlView.setOnClickListener(null);
    llChangeBaseJavaUrlView = null;
    llChangeBaseJavaFrontUrlView.setOnClickListener(null);
    llChangeBaseJavaFrontUrlView = null;
    llChangeFrontPortView.setOnClickListener(null);
    llChangeFrontPortView = null;
  }
}
