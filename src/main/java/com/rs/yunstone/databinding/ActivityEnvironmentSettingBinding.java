/*
 * Binds the environment setting layout, a LinearLayout root, to 31 typed views. These are four
 * RelativeLayout title buttons, four check boxes, fifteen LinearLayout rows, the title bar with
 * its background image and outer bar, and five text views. The inflate overloads build the view
 * tree and hand it to bind. bind resolves each id in the order the fields are declared and
 * constructs the binding only when all of them are found. The fields are final and public, so
 * calling code reads them directly, and the binding itself holds no listeners or other state.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

/**
 * 环境选择页面
 */
public final class ActivityEnvironmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a tree with another root
   * type throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.btn_title. Ids written with underscores map to camel-case field names, so
   * search the layout for the id form when renaming.
   */
  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  /**
   * cbFz, cbLocal, cbProd and cbTest are plain CheckBox fields; the binding only exposes them and
   * sets no checked state.
   */
  @NonNull
  public final CheckBox cbFz;

  @NonNull
  public final CheckBox cbLocal;

  @NonNull
  public final CheckBox cbProd;

  @NonNull
  public final CheckBox cbTest;

  /**
   * This field and the LinearLayout fields after it, up to llTestOnlineHtml, are held only as
   * references; the binding attaches no click handling to them.
   */
  @NonNull
  public final LinearLayout llAndroidJsDebug;

  @NonNull
  public final LinearLayout llChangeBaseFrontUrl;

  @NonNull
  public final LinearLayout llChangeBaseJavaFrontUrl;

  @NonNull
  public final LinearLayout llChangeBaseJavaUrl;

  @NonNull
  public final LinearLayout llChangeBaseUrl;

  @NonNull
  public final LinearLayout llChangeFrontPort;

  @NonNull
  public final LinearLayout llOpenWebCostTimeToast;

  @NonNull
  public final LinearLayout llSwitchToFz;

  @NonNull
  public final LinearLayout llSwitchToLocal;

  @NonNull
  public final LinearLayout llSwitchToProd;

  @NonNull
  public final LinearLayout llSwitchToTest;

  @NonNull
  public final LinearLayout llSwitchWebCache;

  @NonNull
  public final LinearLayout llSwitchWindowLogger;

  @NonNull
  public final LinearLayout llTestJsInterface;

  @NonNull
  public final LinearLayout llTestOnlineHtml;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvSwitchWindowLogger;

  @NonNull
  public final TextView tvTimeToastStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebCacheStatus;

  /**
   * Called only from bind, with every argument already checked for null. The positional list must
   * match the order of the call in bind: many neighbouring parameters share a type, so a swap
   * would still compile.
   */
  private ActivityEnvironmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull CheckBox cbFz, @NonNull CheckBox cbLocal, @NonNull CheckBox cbProd,
      @NonNull CheckBox cbTest, @NonNull LinearLayout llAndroidJsDebug,
      @NonNull LinearLayout llChangeBaseFrontUrl, @NonNull LinearLayout llChangeBaseJavaFrontUrl,
      @NonNull LinearLayout llChangeBaseJavaUrl, @NonNull LinearLayout llChangeBaseUrl,
      @NonNull LinearLayout llChangeFrontPort, @NonNull LinearLayout llOpenWebCostTimeToast,
      @NonNull LinearLayout llSwitchToFz, @NonNull LinearLayout llSwitchToLocal,
      @NonNull LinearLayout llSwitchToProd, @NonNull LinearLayout llSwitchToTest,
      @NonNull LinearLayout llSwitchWebCache, @NonNull LinearLayout llSwitchWindowLogger,
      @NonNull LinearLayout llTestJsInterface, @NonNull LinearLayout llTestOnlineHtml,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvCurrent,
      @NonNull TextView tvSwitchWindowLogger, @NonNull TextView tvTimeToastStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvWebCacheStatus) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.cbFz = cbFz;
    this.cbLocal = cbLocal;
    this.cbProd = cbProd;
    this.cbTest = cbTest;
    this.llAndroidJsDebug = llAndroidJsDebug;
    this.llChangeBaseFrontUrl = llChangeBaseFrontUrl;
    this.llChangeBaseJavaFrontUrl = llChangeBaseJavaFrontUrl;
    this.llChangeBaseJavaUrl = llChangeBaseJavaUrl;
    this.llChangeBaseUrl = llChangeBaseUrl;
    this.llChangeFrontPort = llChangeFrontPort;
    this.llOpenWebCostTimeToast = llOpenWebCostTimeToast;
    this.llSwitchToFz = llSwitchToFz;
    this.llSwitchToLocal = llSwitchToLocal;
    this.llSwitchToProd = llSwitchToProd;
    this.llSwitchToTest = llSwitchToTest;
    this.llSwitchWebCache = llSwitchWebCache;
    this.llSwitchWindowLogger = llSwitchWindowLogger;
    this.llTestJsInterface = llTestJsInterface;
    this.llTestOnlineHtml = llTestOnlineHtml;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvCurrent = tvCurrent;
    this.tvSwitchWindowLogger = tvSwitchWindowLogger;
    this.tvTimeToastStatus = tvTimeToastStatus;
    this.tvTitle = tvTitle;
    this.tvWebCacheStatus = tvWebCacheStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvironmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root produce no layout params until the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnvironmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so that the inflater returns this
    // layout's root, which bind needs. Passing parent still gives the root layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_environment_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With 31 lookups, the first one to fail decides the message. If both cbTest and tvTitle were
    // absent, id would end as R.id.cbTest.
    missingId: {
      id = R.id.btn_title;
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      RelativeLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.btn_title_right_second;
      RelativeLayout btnTitleRightSecond = rootView.findViewById(id);
      if (btnTitleRightSecond == null) {
        break missingId;
      }

      id = R.id.cbFz;
      CheckBox cbFz = rootView.findViewById(id);
      if (cbFz == null) {
        break missingId;
      }

      id = R.id.cbLocal;
      CheckBox cbLocal = rootView.findViewById(id);
      if (cbLocal == null) {
        break missingId;
      }

      id = R.id.cbProd;
      CheckBox cbProd = rootView.findViewById(id);
      if (cbProd == null) {
        break missingId;
      }

      id = R.id.cbTest;
      CheckBox cbTest = rootView.findViewById(id);
      if (cbTest == null) {
        break missingId;
      }

      id = R.id.llAndroidJsDebug;
      LinearLayout llAndroidJsDebug = rootView.findViewById(id);
      if (llAndroidJsDebug == null) {
        break missingId;
      }

      id = R.id.llChangeBaseFrontUrl;
      LinearLayout llChangeBaseFrontUrl = rootView.findViewById(id);
      if (llChangeBaseFrontUrl == null) {
        break missingId;
      }

      id = R.id.llChangeBaseJavaFrontUrl;
      LinearLayout llChangeBaseJavaFrontUrl = rootView.findViewById(id);
      if (llChangeBaseJavaFrontUrl == null) {
        break missingId;
      }

      id = R.id.llChangeBaseJavaUrl;
      LinearLayout llChangeBaseJavaUrl = rootView.findViewById(id);
      if (llChangeBaseJavaUrl == null) {
        break missingId;
      }

      id = R.id.llChangeBaseUrl;
      LinearLayout llChangeBaseUrl = rootView.findViewById(id);
      if (llChangeBaseUrl == null) {
        break missingId;
      }

      id = R.id.llChangeFrontPort;
      LinearLayout llChangeFrontPort = rootView.findViewById(id);
      if (llChangeFrontPort == null) {
        break missingId;
      }

      id = R.id.llOpenWebCostTimeToast;
      LinearLayout llOpenWebCostTimeToast = rootView.findViewById(id);
      if (llOpenWebCostTimeToast == null) {
        break missingId;
      }

      id = R.id.llSwitchToFz;
      LinearLayout llSwitchToFz = rootView.findViewById(id);
      if (llSwitchToFz == null) {
        break missingId;
      }

      id = R.id.llSwitchToLocal;
      LinearLayout llSwitchToLocal = rootView.findViewById(id);
      if (llSwitchToLocal == null) {
        break missingId;
      }

      id = R.id.llSwitchToProd;
      LinearLayout llSwitchToProd = rootView.findViewById(id);
      if (llSwitchToProd == null) {
        break missingId;
      }

      id = R.id.llSwitchToTest;
      LinearLayout llSwitchToTest = rootView.findViewById(id);
      if (llSwitchToTest == null) {
        break missingId;
      }

      id = R.id.llSwitchWebCache;
      LinearLayout llSwitchWebCache = rootView.findViewById(id);
      if (llSwitchWebCache == null) {
        break missingId;
      }

      id = R.id.llSwitchWindowLogger;
      LinearLayout llSwitchWindowLogger = rootView.findViewById(id);
      if (llSwitchWindowLogger == null) {
        break missingId;
      }

      id = R.id.llTestJsInterface;
      LinearLayout llTestJsInterface = rootView.findViewById(id);
      if (llTestJsInterface == null) {
        break missingId;
      }

      id = R.id.llTestOnlineHtml;
      LinearLayout llTestOnlineHtml = rootView.findViewById(id);
      if (llTestOnlineHtml == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      ImageView titleBarBg = rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvSwitchWindowLogger;
      TextView tvSwitchWindowLogger = rootView.findViewById(id);
      if (tvSwitchWindowLogger == null) {
        break missingId;
      }

      id = R.id.tvTimeToastStatus;
      TextView tvTimeToastStatus = rootView.findViewById(id);
      if (tvTimeToastStatus == null) {
        break missingId;
      }

      // Looked up by R.id.tv_title, the only text view id here written with an underscore, and
      // bound to the field tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWebCacheStatus;
      TextView tvWebCacheStatus = rootView.findViewById(id);
      if (tvWebCacheStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would surface as ClassCastException.
      return new ActivityEnvironmentSettingBinding((LinearLayout) rootView, btnTitle,
          btnTitleLeft, btnTitleRight, btnTitleRightSecond, cbFz, cbLocal, cbProd, cbTest,
          llAndroidJsDebug, llChangeBaseFrontUrl, llChangeBaseJavaFrontUrl, llChangeBaseJavaUrl,
          llChangeBaseUrl, llChangeFrontPort, llOpenWebCostTimeToast, llSwitchToFz, llSwitchToLocal,
          llSwitchToProd, llSwitchToTest, llSwitchWebCache, llSwitchWindowLogger, llTestJsInterface,
          llTestOnlineHtml, titleBar, titleBarBg, titleBarTotal, tvCurrent, tvSwitchWindowLogger,
          tvTimeToastStatus, tvTitle, tvWebCacheStatus);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view; later views are never looked up, so fixing one may
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
