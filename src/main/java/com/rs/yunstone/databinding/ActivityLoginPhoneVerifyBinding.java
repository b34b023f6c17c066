/*
 * Binds the phone-verification login layout to typed view references. inflate builds the tree from
 * R.layout.activity_login_phone_verify and passes its root to bind. bind looks up nine required
 * child views by id and hands them, with the root, to the private constructor. bind can also be
 * called on a tree inflated elsewhere. Each reference is final and set once, so a binding reflects
 * the tree as it was at bind time.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityLoginPhoneVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its declared type means bind only succeeds when the
   * layout's root is a FitWindowLinearLayout.
   */
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final Button btSubmitPhoneCode;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final ZpPhoneEditText etAccount;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvGetVerification;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityLoginPhoneVerifyBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull Button btSubmitPhoneCode, @NonNull RelativeLayout btnTitleLeft,
      @NonNull ZpPhoneEditText etAccount, @NonNull EditText etVerification,
      @NonNull ImageView ivClearAccount, @NonNull LinearLayout llVerification,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvGetVerification) {
    this.rootView = rootView;
    this.btSubmitPhoneCode = btSubmitPhoneCode;
    this.btnTitleLeft = btnTitleLeft;
    this.etAccount = etAccount;
    this.etVerification = etVerification;
    this.ivClearAccount = ivClearAccount;
    this.llVerification = llVerification;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvGetVerification = tvGetVerification;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    // Narrows ViewBinding's View return type to the actual root class, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters. Attaching is
    // left to the explicit addView below, so the tree is added at most once. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneVerifyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if
    // etVerification is absent, id still holds R.id.etVerification when the block exits, and the
    // views found before it are discarded.
    missingId: {
      id = R.id.bt_submit_phone_code;
      Button btSubmitPhoneCode = rootView.findViewById(id);
      if (btSubmitPhoneCode == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.etAccount;
      ZpPhoneEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etVerification;
      EditText etVerification = rootView.findViewById(id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.ivClearAccount;
      ImageView ivClearAccount = rootView.findViewById(id);
      if (ivClearAccount == null) {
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

      id = R.id.tvGetVerification;
      TextView tvGetVerification = rootView.findViewById(id);
      if (tvGetVerification == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FitWindowLinearLayout, even if
      // every child was found.
      return new ActivityLoginPhoneVerifyBinding((FitWindowLinearLayout) rootView,
          btSubmitPhoneCode, btnTitleLeft, etAccount, etVerification, ivClearAccount,
          llVerification, titleBar, titleBarTotal, tvGetVerification);
    }
    // getResourceName turns the numeric id into its package:type/entry name. In the example above,
    // the message would end in id/etVerification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
