/*
 * Holds direct, typed references to the views of the R.layout.activity_card_qrcode layout, so
 * callers do not have to look them up again. Both inflate methods build the view tree and pass its
 * root to bind. bind resolves each child by id, stops at the first id it cannot find and reports
 * that id by name. Only when every lookup succeeds does it call the private constructor. After
 * construction every field is final and non-null, and flContentView is the root itself.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;

/**
 * Instances can only come from bind, because the constructor is private, and each one belongs to a
 * single inflated view tree.
 */
public final class ActivityCardQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  private ActivityCardQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull FrameLayout flContentView, @NonNull ImageView ivQRCode,
      @NonNull CircleImageView ivUserHead, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvUserCompany, @NonNull TextView tvUserName) {
    // The constructor only stores the references; all null checks happen in bind before it is
    // called.
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.flContentView = flContentView;
    this.ivQRCode = ivQRCode;
    this.ivUserHead = ivUserHead;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to and no parent to supply LayoutParams for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the explicit
    // addView does the attaching. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_card_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardQrcodeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, for the error message below.
    int id;
    missingId: {
      // Each step sets id before the lookup, and this order decides which id is reported when
      // several are missing. For example, if only ivUserHead is absent, the three lookups before
      // it succeed and id ends as R.id.ivUserHead.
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

      // The root is used here with no lookup and no null check; if the layout's root is not a
      // FrameLayout, this cast throws ClassCastException before the remaining lookups run.
      FrameLayout flContentView = (FrameLayout) rootView;

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      // The declared type of the local fixes the cast applied to findViewById's generic result, so
      // a view with this id but another class throws ClassCastException instead of taking the null
      // path.
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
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

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserCompany;
      TextView tvUserCompany = rootView.findViewById(id);
      if (tvUserCompany == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned a view.
      return new ActivityCardQrcodeBinding((FrameLayout) rootView, btnTitleLeft, btnTitleRight,
          flContentView, ivQRCode, ivUserHead, titleBar, titleBarTotal, tvSave, tvTitle,
          tvUserCompany, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // entry rather than a raw integer. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
