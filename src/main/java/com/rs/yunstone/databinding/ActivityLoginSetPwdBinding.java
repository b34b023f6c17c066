/*
 * Binds the password-setting login layout to typed view references. inflate builds the tree from
 * R.layout.activity_login_set_pwd and passes its root to bind. bind resolves thirteen required
 * child views by id and passes them, with the root, to the private constructor. Each public field
 * is final and assigned once, so callers read the views through the binding without their own
 * lookups. A missing or mistyped view makes bind throw rather than return a partial binding.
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

public final class ActivityLoginSetPwdBinding implements ViewBinding {
  /**
   * Hidden behind getRoot. Its type obliges the inflated layout's root element to be a
   * FitWindowLinearLayout, or bind fails at its final cast.
   */
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final Button btSetPwd;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  /**
   * Two separate EditText references. The binding keeps both, but nothing here compares their
   * contents.
   */
  @NonNull
  public final EditText etPwdAgainSetPwd;

  @NonNull
  public final EditText etPwdSetPwd;

  @NonNull
  public final ImageView ivLoginPwd;

  @NonNull
  public final ImageView ivNewPwdAgainSetPwd;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSetDifferent;

  @NonNull
  public final TextView tvSetPwd;

  /**
   * Private, so instances come only from bind, which passes every view after its null check. The
   * argument order must match the call at the end of bind, because several parameters share a type
   * and a swap would still compile.
   */
  private ActivityLoginSetPwdBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull Button btSetPwd, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull EditText etPwdAgainSetPwd,
      @NonNull EditText etPwdSetPwd, @NonNull ImageView ivLoginPwd,
      @NonNull ImageView ivNewPwdAgainSetPwd, @NonNull ImageView ivRight,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvRight, @NonNull TextView tvSetDifferent, @NonNull TextView tvSetPwd) {
    this.rootView = rootView;
    this.btSetPwd = btSetPwd;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.etPwdAgainSetPwd = etPwdAgainSetPwd;
    this.etPwdSetPwd = etPwdSetPwd;
    this.ivLoginPwd = ivLoginPwd;
    this.ivNewPwdAgainSetPwd = ivNewPwdAgainSetPwd;
    this.ivRight = ivRight;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvRight = tvRight;
    this.tvSetDifferent = tvSetDifferent;
    this.tvSetPwd = tvSetPwd;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    // Returns the same root instance on every call, typed as FitWindowLinearLayout rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static ActivityLoginSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and
    // without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens only through addView
    // below, once. A null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSetPwdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each view is fetched in turn, and the first null exits the block with id pointing at it. If
    // ivRight is missing, the eight lookups before it succeed but their results are dropped, and
    // id stays R.id.ivRight.
    missingId: {
      id = R.id.btSetPwd;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      Button btSetPwd = rootView.findViewById(id);
      if (btSetPwd == null) {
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

      id = R.id.etPwdAgainSetPwd;
      EditText etPwdAgainSetPwd = rootView.findViewById(id);
      if (etPwdAgainSetPwd == null) {
        break missingId;
      }

      id = R.id.etPwdSetPwd;
      EditText etPwdSetPwd = rootView.findViewById(id);
      if (etPwdSetPwd == null) {
        break missingId;
      }

      id = R.id.ivLoginPwd;
      ImageView ivLoginPwd = rootView.findViewById(id);
      if (ivLoginPwd == null) {
        break missingId;
      }

      id = R.id.ivNewPwdAgainSetPwd;
      ImageView ivNewPwdAgainSetPwd = rootView.findViewById(id);
      if (ivNewPwdAgainSetPwd == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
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

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSetDifferent;
      TextView tvSetDifferent = rootView.findViewById(id);
      if (tvSetDifferent == null) {
        break missingId;
      }

      id = R.id.tvSetPwd;
      TextView tvSetPwd = rootView.findViewById(id);
      if (tvSetPwd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views. A root that is not a
      // FitWindowLinearLayout still fails here with ClassCastException.
      return new ActivityLoginSetPwdBinding((FitWindowLinearLayout) rootView, btSetPwd,
          btnTitleLeft, btnTitleRight, etPwdAgainSetPwd, etPwdSetPwd, ivLoginPwd,
          ivNewPwdAgainSetPwd, ivRight, titleBar, titleBarTotal, tvRight, tvSetDifferent, tvSetPwd);
    }
    // Converts the numeric id into its package:type/entry name for the message. Only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
