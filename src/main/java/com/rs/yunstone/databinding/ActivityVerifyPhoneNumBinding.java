/*
 * Gives typed access to eleven views of the activity_verify_phone_num layout. inflate creates the
 * layout from a LayoutInflater, optionally adds it to a parent, then calls bind; bind can also be
 * given a root inflated elsewhere. bind resolves each id in field order and stops at the first one
 * that is absent. Only when all eleven are found does it cast the root to FitWindowLinearLayout
 * and build the binding. Every public field is final and set once, so the references stay fixed
 * for the binding's lifetime.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;
import com.rs.yunstone.view.ZpPhoneEditText;

public final class ActivityVerifyPhoneNumBinding implements ViewBinding {
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final EditText etLostNum;

  @NonNull
  public final ZpPhoneEditText etPhoneNum;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores its arguments; all checks happen in bind before it is called.
   */
  private ActivityVerifyPhoneNumBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull Button btnNext, @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull EditText etLostNum, @NonNull ZpPhoneEditText etPhoneNum, @NonNull EditText etVerifyCode,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvGetVerify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.etLostNum = etLostNum;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvGetVerify = tvGetVerify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent, and its root has no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_phone_num, parent, false);
    // parent is nullable but must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root whose hierarchy lacks any of the eleven ids throws NullPointerException. A root of the
   * wrong class, or a view of the wrong class under a right id, throws ClassCastException instead.
   */
  @NonNull
  public static ActivityVerifyPhoneNumBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept so the exception can name it.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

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

      // etLostNum is checked fourth, between btn_title_left and etPhoneNum; if both it and
      // tvGetVerify are missing, only etLostNum is named.
      id = R.id.etLostNum;
      EditText etLostNum = rootView.findViewById(id);
      if (etLostNum == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      ZpPhoneEditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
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

      id = R.id.tvGetVerify;
      TextView tvGetVerify = rootView.findViewById(id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order; several arguments share
      // a type, so swapping two of them would still compile.
      return new ActivityVerifyPhoneNumBinding((FitWindowLinearLayout) rootView, btnNext, btnTitle,
          btnTitleLeft, etLostNum, etPhoneNum, etVerifyCode, titleBar, titleBarBg, titleBarTotal,
          tvGetVerify, tvTitle);
    }
    // For a missing etLostNum the message reads "Missing required view with ID: " followed by a
    // name ending in "id/etLostNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
