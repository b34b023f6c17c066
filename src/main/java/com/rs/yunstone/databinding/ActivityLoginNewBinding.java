/*
 * Wraps the view tree of the activity_login_new layout: a RelativeLayout root plus twenty-four
 * view fields. Twenty-three of these are looked up by id and one, flContentView, is the root
 * itself. The inflate overloads build the tree from that layout detached, attach it to a parent
 * only on request, and pass the root to bind. bind checks the twenty-three ids in a fixed order
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. All fields are final and set once by the private constructor, which
 * only bind calls.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.ZpPhoneEditText;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * Typed ZpPhoneEditText, so bind casts the view with id etAccount to that class. A plain
   * EditText in the layout would throw ClassCastException there.
   */
  @NonNull
  public final ZpPhoneEditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final RelativeLayout flContentView;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivShowPassOrHide;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout ivWXLogin;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llUserLogin;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvFindBackPass;

  @NonNull
  public final TextView tvGetVerification;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserProtocol;

  private ActivityLoginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull CheckBox cbCheck,
      @NonNull ZpPhoneEditText etAccount, @NonNull EditText etPassword,
      @NonNull EditText etVerification, @NonNull RelativeLayout flContentView,
      @NonNull ImageView ivClearAccount, @NonNull ImageView ivSet,
      @NonNull ImageView ivShowPassOrHide, @NonNull ImageView ivStatus,
      @NonNull LinearLayout ivWXLogin, @NonNull LinearLayout llPolicy, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llUserLogin, @NonNull LinearLayout llVerification,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvFindBackPass, @NonNull TextView tvGetVerification,
      @NonNull TextView tvGetVerify, @NonNull Button tvLogin, @NonNull TextView tvPwd,
      @NonNull TextView tvStatus, @NonNull TextView tvUserProtocol) {
    // Arguments arrive from bind in parameter order. Many parameters share a type, so two views
    // swapped at the call would still compile and land in the wrong fields.
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.cbCheck = cbCheck;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etVerification = etVerification;
    this.flContentView = flContentView;
    this.ivClearAccount = ivClearAccount;
    this.ivSet = ivSet;
    this.ivShowPassOrHide = ivShowPassOrHide;
    this.ivStatus = ivStatus;
    this.ivWXLogin = ivWXLogin;
    this.llPolicy = llPolicy;
    this.llPwd = llPwd;
    this.llUserLogin = llUserLogin;
    this.llVerification = llVerification;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvFindBackPass = tvFindBackPass;
    this.tvGetVerification = tvGetVerification;
    this.tvGetVerify = tvGetVerify;
    this.tvLogin = tvLogin;
    this.tvPwd = tvPwd;
    this.tvStatus = tvStatus;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the tree is inflated detached and not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs for the
    // flContentView cast. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each check sets id before its lookup so that a break leaves id on the failing view. For
      // example, with btn_title_left and cbCheck present but etAccount absent, id holds
      // R.id.etAccount at the break.
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = (RelativeLayout) rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.cbCheck;
      CheckBox cbCheck = (CheckBox) rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.etAccount;
      // The cast runs before the null check, so a view with this id of another class throws
      // ClassCastException rather than the missing-view exception.
      ZpPhoneEditText etAccount = (ZpPhoneEditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etVerification;
      EditText etVerification = (EditText) rootView.findViewById(id);
      if (etVerification == null) {
        break missingId;
      }

      // The root itself, cast with no lookup, so it cannot be missing and id is left unchanged. A
      // root that is not a RelativeLayout throws ClassCastException here, but only after the first
      // five lookups pass. A missing view among those five is reported first.
      RelativeLayout flContentView = (RelativeLayout) rootView;

      // Lookups resume after the root cast. findViewById searches the root and its descendants, so
      // each id may sit at any depth.
      id = R.id.ivClearAccount;
      ImageView ivClearAccount = (ImageView) rootView.findViewById(id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = (ImageView) rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivShowPassOrHide;
      ImageView ivShowPassOrHide = (ImageView) rootView.findViewById(id);
      if (ivShowPassOrHide == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // Found by id ivWXLogin and cast to LinearLayout, matching the field's type.
      id = R.id.ivWXLogin;
      LinearLayout ivWXLogin = (LinearLayout) rootView.findViewById(id);
      if (ivWXLogin == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayout llPolicy = (LinearLayout) rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = (LinearLayout) rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llUserLogin;
      LinearLayout llUserLogin = (LinearLayout) rootView.findViewById(id);
      if (llUserLogin == null) {
        break missingId;
      }

      id = R.id.llVerification;
      LinearLayout llVerification = (LinearLayout) rootView.findViewById(id);
      if (llVerification == null) {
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

      id = R.id.tvFindBackPass;
      TextView tvFindBackPass = (TextView) rootView.findViewById(id);
      if (tvFindBackPass == null) {
        break missingId;
      }

      id = R.id.tvGetVerification;
      TextView tvGetVerification = (TextView) rootView.findViewById(id);
      if (tvGetVerification == null) {
        break missingId;
      }

      id = R.id.tvGetVerify;
      TextView tvGetVerify = (TextView) rootView.findViewById(id);
      if (tvGetVerify == null) {
        break missingId;
      }

      // tvLogin is cast to Button here; a TextView with this id would fail the cast.
      id = R.id.tvLogin;
      Button tvLogin = (Button) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = (TextView) rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last check: once it passes, all twenty-three looked-up views are non-null.
      id = R.id.tvUserProtocol;
      TextView tvUserProtocol = (TextView) rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The root is cast again here for rootView. Because the earlier flContentView cast already
      // succeeded, this cast cannot fail.
      return new ActivityLoginNewBinding((RelativeLayout) rootView, btnTitleLeft, cbCheck,
          etAccount, etPassword, etVerification, flContentView, ivClearAccount, ivSet,
          ivShowPassOrHide, ivStatus, ivWXLogin, llPolicy, llPwd, llUserLogin, llVerification,
          titleBar, titleBarTotal, tvFindBackPass, tvGetVerification, tvGetVerify, tvLogin, tvPwd,
          tvStatus, tvUserProtocol);
    }
    // Only reached by a break. id holds the first missing id in the check order, and
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
