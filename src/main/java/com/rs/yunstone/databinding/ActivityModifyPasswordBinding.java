/*
 * Holds typed references to the views of the password-change layout, including three EditText
 * fields, three ImageViews, a confirm TextView and the title bar. The inflate overloads build the
 * tree from R.layout.activity_modify_password and pass its root to bind, which looks up each child
 * and hands them to the private constructor. Unlike the other children, flContentView is not
 * searched for: it is the root FrameLayout itself.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, because bind casts it to one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etNewPassConfirm;

  @NonNull
  public final EditText etOldPass;

  /**
   * The same object as rootView, since bind assigns the root itself rather than finding a child.
   */
  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final ImageView ivDelNew;

  @NonNull
  public final ImageView ivDelNewAgain;

  @NonNull
  public final ImageView ivDelOld;

  @NonNull
  public final LinearLayout llOld;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; the order of its arguments must match the single call at the end of bind, since
   * several share a type.
   */
  private ActivityModifyPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull EditText etNewPass,
      @NonNull EditText etNewPassConfirm, @NonNull EditText etOldPass,
      @NonNull FrameLayout flContentView, @NonNull ImageView ivDelNew,
      @NonNull ImageView ivDelNewAgain, @NonNull ImageView ivDelOld, @NonNull LinearLayout llOld,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.etNewPass = etNewPass;
    this.etNewPassConfirm = etNewPassConfirm;
    this.etOldPass = etOldPass;
    this.flContentView = flContentView;
    this.ivDelNew = ivDelNew;
    this.ivDelNewAgain = ivDelNewAgain;
    this.ivDelOld = ivDelOld;
    this.llOld = llOld;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overload, the parent only shapes LayoutParams here; attaching is
    // done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.etNewPass;
      EditText etNewPass = rootView.findViewById(id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.etNewPassConfirm;
      EditText etNewPassConfirm = rootView.findViewById(id);
      if (etNewPassConfirm == null) {
        break missingId;
      }

      id = R.id.etOldPass;
      EditText etOldPass = rootView.findViewById(id);
      if (etOldPass == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check. The cast throws
      // ClassCastException here if the root is not a FrameLayout, before the remaining lookups
      // run.
      FrameLayout flContentView = (FrameLayout) rootView;

      id = R.id.ivDelNew;
      ImageView ivDelNew = rootView.findViewById(id);
      if (ivDelNew == null) {
        break missingId;
      }

      id = R.id.ivDelNewAgain;
      ImageView ivDelNewAgain = rootView.findViewById(id);
      if (ivDelNewAgain == null) {
        break missingId;
      }

      id = R.id.ivDelOld;
      ImageView ivDelOld = rootView.findViewById(id);
      if (ivDelOld == null) {
        break missingId;
      }

      id = R.id.llOld;
      LinearLayout llOld = rootView.findViewById(id);
      if (llOld == null) {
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

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // This looks up R.id.tvTitle, a different resource id from the R.id.tv_title that
      // ActivityMessageCenterBinding uses for its field of the same name. Each layout must declare
      // the id its own binding expects.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((FrameLayout) rootView, btnTitleLeft, etNewPass,
          etNewPassConfirm, etOldPass, flContentView, ivDelNew, ivDelNewAgain, ivDelOld, llOld,
          titleBar, titleBarTotal, tvSure, tvTitle, vLine);
    }
    // id holds the value assigned just before the failed lookup, and getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
