/*
 * Collects the views of the activity_business_card layout into one object with final fields, so
 * code that uses the screen holds direct references instead of calling findViewById again. Both
 * inflate methods build the view tree and then hand the root to bind, which can also be called on
 * its own for a tree that is already inflated. bind resolves nineteen ids one after another and
 * gives up at the first one not found. The root itself must be a FitWindowLinearLayout, and it
 * appears twice: as the private rootView behind getRoot and as the public flContentView.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;
import com.rs.yunstone.view.FitWindowLinearLayout;

public final class ActivityBusinessCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it refers to the same object as flContentView.
   */
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Filled from the root view, not by an id lookup, so it is always identical to getRoot().
   */
  @NonNull
  public final FitWindowLinearLayout flContentView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final ImageView llUserBg;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvBusinessRank;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGotoShop;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvScopeOfBusiness;

  @NonNull
  public final TextView tvWxId;

  /**
   * Called only from bind, with every looked-up argument already checked against null. Many
   * parameters in a row share a type (eleven TextView, four RelativeLayout), so the call in bind
   * must keep this exact order; a mix-up would compile and bind views to the wrong fields.
   */
  private ActivityBusinessCardBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull ConstraintLayout clParent, @NonNull FitWindowLinearLayout flContentView,
      @NonNull ImageView ivEdit, @NonNull CircleImageView ivUserHead, @NonNull ImageView llUserBg,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvBusinessRank, @NonNull TextView tvCardName, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvEmail, @NonNull TextView tvGotoShop,
      @NonNull TextView tvPhone, @NonNull TextView tvQQ, @NonNull TextView tvRole,
      @NonNull TextView tvScopeOfBusiness, @NonNull TextView tvWxId) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.clParent = clParent;
    this.flContentView = flContentView;
    this.ivEdit = ivEdit;
    this.ivUserHead = ivUserHead;
    this.llUserBg = llUserBg;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvBusinessRank = tvBusinessRank;
    this.tvCardName = tvCardName;
    this.tvCompany = tvCompany;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvEmail = tvEmail;
    this.tvGotoShop = tvGotoShop;
    this.tvPhone = tvPhone;
    this.tvQQ = tvQQ;
    this.tvRole = tvRole;
    this.tvScopeOfBusiness = tvScopeOfBusiness;
    this.tvWxId = tvWxId;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent: it receives no container layout params and is not added anywhere,
    // so the caller places getRoot() in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes the root's layout params here.
    // This keeps root as the inflated layout, because with attach set the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_business_card, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so when a lookup fails the break leaves id
      // naming that view. For example, a layout without tvEmail ends the block with id equal to
      // R.id.tvEmail, and tvGotoShop and the ids after it are never searched.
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

      id = R.id.clParent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      // flContentView is the root itself, taken by a cast rather than a lookup. If bind receives a
      // root of another type, this throws ClassCastException before ivEdit and the views after it
      // are checked.
      FitWindowLinearLayout flContentView = (FitWindowLinearLayout) rootView;

      id = R.id.ivEdit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llUserBg;
      ImageView llUserBg = rootView.findViewById(id);
      if (llUserBg == null) {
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

      id = R.id.tvBusinessRank;
      TextView tvBusinessRank = rootView.findViewById(id);
      if (tvBusinessRank == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGotoShop;
      TextView tvGotoShop = rootView.findViewById(id);
      if (tvGotoShop == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvScopeOfBusiness;
      TextView tvScopeOfBusiness = rootView.findViewById(id);
      if (tvScopeOfBusiness == null) {
        break missingId;
      }

      id = R.id.tvWxId;
      TextView tvWxId = rootView.findViewById(id);
      if (tvWxId == null) {
        break missingId;
      }

      // Only reached when every lookup above found its view; rootView is passed both as the root
      // and as flContentView.
      return new ActivityBusinessCardBinding((FitWindowLinearLayout) rootView, btnTitleLeft,
          btnTitleRight, clParent, flContentView, ivEdit, ivUserHead, llUserBg, titleBar,
          titleBarTotal, tvBusinessRank, tvCardName, tvCompany, tvCompanyAddress, tvEmail,
          tvGotoShop, tvPhone, tvQQ, tvRole, tvScopeOfBusiness, tvWxId);
    }
    // Converts the failing numeric id into its full resource name, in package:type/entry form, for
    // a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never see a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
