/*
 * Binds the activity_business_card_edit layout: it finds each needed view by id once and keeps it
 * in a final field, next to the root. Both inflate overloads create the view tree and pass its
 * root to bind, and bind can also take a tree that is already inflated. bind resolves twenty ids
 * one after another and stops at the first one that is not found, so a binding object is built
 * only when all of them exist. The root has to be a FitWindowFrameLayout, and it is kept twice:
 * privately as rootView, returned by getRoot, and publicly as flContentView.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;
import com.rs.yunstone.view.FitWindowFrameLayout;

public final class ActivityBusinessCardEditBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same object as flContentView.
   */
  @NonNull
  private final FitWindowFrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  @NonNull
  public final EditText etCardName;

  @NonNull
  public final EditText etCardPhone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etQQ;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWxName;

  /**
   * Set from the root view in bind, not searched by id, so it always equals getRoot().
   */
  @NonNull
  public final FitWindowFrameLayout flContentView;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final LinearLayout llOrgAddress;

  @NonNull
  public final LinearLayout llOrgName;

  @NonNull
  public final LinearLayout llWxBind;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvSave;

  /**
   * bind is the only caller, and it passes each looked-up view only after checking it against
   * null. Runs of parameters share a type (six EditText, five RelativeLayout, four TextView), so
   * the call in bind must follow this exact order; swapping two of them would still compile.
   */
  private ActivityBusinessCardEditBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull RelativeLayout btnTitleRightSecond, @NonNull EditText etCardName,
      @NonNull EditText etCardPhone, @NonNull EditText etEmail, @NonNull EditText etQQ,
      @NonNull EditText etRemark, @NonNull EditText etWxName,
      @NonNull FitWindowFrameLayout flContentView, @NonNull CircleImageView ivUserHead,
      @NonNull ConstraintLayout llImage, @NonNull LinearLayout llOrgAddress,
      @NonNull LinearLayout llOrgName, @NonNull LinearLayout llWxBind,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyName, @NonNull TextView tvLimit,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.etCardName = etCardName;
    this.etCardPhone = etCardPhone;
    this.etEmail = etEmail;
    this.etQQ = etQQ;
    this.etRemark = etRemark;
    this.etWxName = etWxName;
    this.flContentView = flContentView;
    this.ivUserHead = ivUserHead;
    this.llImage = llImage;
    this.llOrgAddress = llOrgAddress;
    this.llOrgName = llOrgName;
    this.llWxBind = llWxBind;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvLimit = tvLimit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only to build the root's layout
    // params. Attaching afterwards by hand keeps root as the inflated layout, since with attach
    // set the inflater would return parent.
    View root = inflater.inflate(R.layout.activity_business_card_edit, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it holding the id that failed. For
      // example, if etQQ is missing, the block exits with id equal to R.id.etQQ, and etRemark and
      // the ids after it are never searched.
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

      id = R.id.etCardName;
      EditText etCardName = rootView.findViewById(id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardPhone;
      EditText etCardPhone = rootView.findViewById(id);
      if (etCardPhone == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etQQ;
      EditText etQQ = rootView.findViewById(id);
      if (etQQ == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etWxName;
      EditText etWxName = rootView.findViewById(id);
      if (etWxName == null) {
        break missingId;
      }

      // The root becomes flContentView by a cast, with no search. A root of another type throws
      // ClassCastException here, before ivUserHead and the later views are looked up.
      FitWindowFrameLayout flContentView = (FitWindowFrameLayout) rootView;

      id = R.id.ivUserHead;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llImage;
      ConstraintLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llOrgAddress;
      LinearLayout llOrgAddress = rootView.findViewById(id);
      if (llOrgAddress == null) {
        break missingId;
      }

      id = R.id.llOrgName;
      LinearLayout llOrgName = rootView.findViewById(id);
      if (llOrgName == null) {
        break missingId;
      }

      id = R.id.llWxBind;
      LinearLayout llWxBind = rootView.findViewById(id);
      if (llWxBind == null) {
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

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded; rootView fills both the root slot and
      // flContentView.
      return new ActivityBusinessCardEditBinding((FitWindowFrameLayout) rootView, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, etCardName, etCardPhone, etEmail, etQQ, etRemark,
          etWxName, flContentView, ivUserHead, llImage, llOrgAddress, llOrgName, llWxBind, titleBar,
          titleBarTotal, tvCompanyAddress, tvCompanyName, tvLimit, tvSave);
    }
    // getResourceName turns the failing numeric id into its full resource name, in
    // package:type/entry form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a binding whose fields are
    // only partly set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
