/*
 * Wraps the view tree of the activity_login_bind_wx_success layout: a LinearLayout root, two
 * Buttons and five other required views. Each inflate overload inflates that layout without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind finds the
 * seven children by id one after another. It builds the binding only if none is missing, and
 * otherwise throws a NullPointerException carrying the resource name of the first missing id. The
 * fields are final and assigned once by the private constructor, which bind alone calls.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ActivityLoginBindWxSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLoginPhoneBackLogin;

  @NonNull
  public final Button btLoginPhoneForgetPwd;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvStatus;

  private ActivityLoginBindWxSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btLoginPhoneBackLogin, @NonNull Button btLoginPhoneForgetPwd,
      @NonNull RelativeLayout btnTitleLeft, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvStatus) {
    // No validation here; bind's null checks are what guarantee every field is set.
    this.rootView = rootView;
    this.btLoginPhoneBackLogin = btLoginPhoneBackLogin;
    this.btLoginPhoneForgetPwd = btLoginPhoneForgetPwd;
    this.btnTitleLeft = btnTitleLeft;
    this.ivStatus = ivStatus;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBindWxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBindWxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root for bind. The optional addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_bind_wx_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBindWxSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Assigning id before each lookup means a break leaves it on the failing view. For example,
      // if only tvStatus is absent, the first six checks pass and the message names tvStatus.
      id = R.id.bt_login_phone_back_login;
      Button btLoginPhoneBackLogin = (Button) rootView.findViewById(id);
      if (btLoginPhoneBackLogin == null) {
        break missingId;
      }

      id = R.id.bt_login_phone_forget_pwd;
      Button btLoginPhoneForgetPwd = (Button) rootView.findViewById(id);
      if (btLoginPhoneForgetPwd == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = (RelativeLayout) rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = (RelativeLayout) rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so the constructor never receives a
      // null view.
      return new ActivityLoginBindWxSuccessBinding((LinearLayout) rootView, btLoginPhoneBackLogin,
          btLoginPhoneForgetPwd, btnTitleLeft, ivStatus, titleBar, titleBarTotal, tvStatus);
    }
    // Only reached by a break. id holds the first missing view, and its resource name is added to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
