/*
 * Holds typed references to the views of the forgotten-password layout: the phone, code and
 * password inputs, their clear and show controls, and the title bar. inflate turns
 * R.layout.activity_forget_password into a tree and hands it to bind. bind looks up each required
 * id in a fixed order and either builds the instance or throws naming the first id not found. The
 * root must be a FitWindowLinearLayout, because both getRoot and bind use that type.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;
import com.rs.yunstone.view.ZpPhoneEditText;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneCode;

  /**
   * Typed as the project's ZpPhoneEditText rather than the plain EditText used for the other input
   * fields, so bind needs that exact class in the layout under this id.
   */
  @NonNull
  public final ZpPhoneEditText etPhoneNumber;

  @NonNull
  public final ImageView ivClearPass;

  @NonNull
  public final ImageView ivDelPhone;

  @NonNull
  public final ImageView ivShowPassOrHide;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores the
   * references.
   */
  private ActivityForgetPasswordBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull EditText etPassword,
      @NonNull EditText etPhoneCode, @NonNull ZpPhoneEditText etPhoneNumber,
      @NonNull ImageView ivClearPass, @NonNull ImageView ivDelPhone,
      @NonNull ImageView ivShowPassOrHide, @NonNull LinearLayout llVerification,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvGetVerify, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.etPassword = etPassword;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClearPass = ivClearPass;
    this.ivDelPhone = ivDelPhone;
    this.ivShowPassOrHide = ivShowPassOrHide;
    this.llVerification = llVerification;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvGetVerify = tvGetVerify;
    this.tvNext = tvNext;
  }

  /**
   * Returns the narrower FitWindowLinearLayout type instead of View, so callers can use its own
   * methods without a cast.
   */
  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes from the XML are not applied, because
   * LayoutInflater has no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's top view rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view within rootView and its descendants; any null result ends in an exception,
   * so a returned binding never holds a missing view.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in this fixed order; if etPassword and tvNext are both missing, only etPassword is
      // reported.
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      EditText etPhoneCode = rootView.findViewById(id);
      if (etPhoneCode == null) {
        break missingId;
      }

      // If the layout puts a plain EditText under this id, the assignment fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.etPhoneNumber;
      ZpPhoneEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivClearPass;
      ImageView ivClearPass = rootView.findViewById(id);
      if (ivClearPass == null) {
        break missingId;
      }

      id = R.id.ivDelPhone;
      ImageView ivDelPhone = rootView.findViewById(id);
      if (ivDelPhone == null) {
        break missingId;
      }

      id = R.id.ivShowPassOrHide;
      ImageView ivShowPassOrHide = rootView.findViewById(id);
      if (ivShowPassOrHide == null) {
        break missingId;
      }

      id = R.id.llVerification;
      LinearLayout llVerification = rootView.findViewById(id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvGetVerify;
      TextView tvGetVerify = rootView.findViewById(id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the root is cast only here, so a root of another
      // type fails with ClassCastException.
      return new ActivityForgetPasswordBinding((FitWindowLinearLayout) rootView, btnTitleLeft,
          etPassword, etPhoneCode, etPhoneNumber, ivClearPass, ivDelPhone, ivShowPassOrHide,
          llVerification, titleBar, titleBarTotal, tvGetVerify, tvNext);
    }
    // Reached only by a break; getResourceName turns the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
