/*
 * Gives typed access to ten views of the activity_verify_phone_new_num layout, with the root
 * exposed as a FitWindowLinearLayout. inflate builds the layout, optionally adds it to a parent,
 * and passes the root to bind. bind resolves the ten ids in order and builds the binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first id that is
 * absent.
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

public final class ActivityVerifyPhoneNewNumBinding implements ViewBinding {
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  /**
   * Typed as ZpPhoneEditText so its own members are reachable without a cast; bind requires the
   * view with id etPhoneNum to be of this class.
   */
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
   * Private, so every instance comes from bind with all ten views already found.
   */
  private ActivityVerifyPhoneNewNumBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull Button btnNext, @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull ZpPhoneEditText etPhoneNum, @NonNull EditText etVerifyCode,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvGetVerify,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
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
  public static ActivityVerifyPhoneNewNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneNewNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root while
    // inflate still returns that root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_verify_phone_new_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root: findViewById searches only it and its descendants, so
   * binding a child view fails on the first id that lies outside it.
   */
  @NonNull
  public static ActivityVerifyPhoneNewNumBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept so the exception can name it.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Checks stop at the first absent id: if btn_title and tvGetVerify were both missing, the
      // message would name only btn_title, since it is checked earlier.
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

      return new ActivityVerifyPhoneNewNumBinding((FitWindowLinearLayout) rootView, btnNext,
          btnTitle, btnTitleLeft, etPhoneNum, etVerifyCode, titleBar, titleBarBg, titleBarTotal,
          tvGetVerify, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing etVerifyCode yields a
    // message ending in "id/etVerifyCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
