/*
 * Finds the views of the activity_bitmap_share layout by id once and keeps them, along with the
 * root, in final fields, so callers can use them without searching again. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind makes twenty lookups in a fixed order and stops at the
 * first one that fails, so a binding object exists only when every view was found. The root must
 * be a FitWindowFrameLayout, and it is stored twice: as the private rootView that getRoot returns
 * and as the public flContent field.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;
import com.rs.yunstone.view.FitWindowFrameLayout;
import com.rs.yunstone.view.PhoneTextView;

import www.linwg.org.lib.LCardView;

public final class ActivityBitmapShareBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same object as flContent.
   */
  @NonNull
  private final FitWindowFrameLayout rootView;

  @NonNull
  public final LinearLayout activityShareContent;

  @NonNull
  public final TextView cancelShareLayout;

  @NonNull
  public final LCardView cardShadow;

  @NonNull
  public final LCardView cardView1;

  @NonNull
  public final LCardView cardView2;

  @NonNull
  public final LCardView cardView3;

  @NonNull
  public final ConstraintLayout drawArea;

  /**
   * Not found by id: bind stores the root view itself here, so for every instance flContent and
   * getRoot() are the same object.
   */
  @NonNull
  public final FitWindowFrameLayout flContent;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final PhoneTextView tvPhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWxCircle;

  @NonNull
  public final TextView tvWxSession;

  @NonNull
  public final View vEmpty;

  private ActivityBitmapShareBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull LinearLayout activityShareContent, @NonNull TextView cancelShareLayout,
      @NonNull LCardView cardShadow, @NonNull LCardView cardView1, @NonNull LCardView cardView2,
      @NonNull LCardView cardView3, @NonNull ConstraintLayout drawArea,
      @NonNull FitWindowFrameLayout flContent, @NonNull ImageView ivCardBg,
      @NonNull ImageView ivQRCode, @NonNull CircleImageView ivUserHead,
      @NonNull LinearLayout llContent, @NonNull TextView tvCompany, @NonNull TextView tvCopyLink,
      @NonNull TextView tvJob, @NonNull PhoneTextView tvPhone, @NonNull TextView tvSave,
      @NonNull TextView tvUserName, @NonNull TextView tvWxCircle, @NonNull TextView tvWxSession,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.activityShareContent = activityShareContent;
    this.cancelShareLayout = cancelShareLayout;
    this.cardShadow = cardShadow;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.drawArea = drawArea;
    this.flContent = flContent;
    this.ivCardBg = ivCardBg;
    this.ivQRCode = ivQRCode;
    this.ivUserHead = ivUserHead;
    this.llContent = llContent;
    this.tvCompany = tvCompany;
    this.tvCopyLink = tvCopyLink;
    this.tvJob = tvJob;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
    this.tvWxCircle = tvWxCircle;
    this.tvWxSession = tvWxSession;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBitmapShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must put getRoot() into the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBitmapShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching by hand below keeps root as the view handed to bind; with attach set,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_bitmap_share, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and a
    // NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBitmapShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if cardView2 is absent, the block exits with id equal to R.id.cardView2 and no
      // later lookup runs.
      id = R.id.activity_share_content;
      LinearLayout activityShareContent = rootView.findViewById(id);
      if (activityShareContent == null) {
        break missingId;
      }

      id = R.id.cancel_share_layout;
      TextView cancelShareLayout = rootView.findViewById(id);
      if (cancelShareLayout == null) {
        break missingId;
      }

      id = R.id.cardShadow;
      LCardView cardShadow = rootView.findViewById(id);
      if (cardShadow == null) {
        break missingId;
      }

      id = R.id.cardView1;
      LCardView cardView1 = rootView.findViewById(id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      LCardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      LCardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.drawArea;
      ConstraintLayout drawArea = rootView.findViewById(id);
      if (drawArea == null) {
        break missingId;
      }

      // The root itself becomes flContent with no lookup. The cast throws ClassCastException if
      // bind is given a root of another type, before the views after this line are checked.
      FitWindowFrameLayout flContent = (FitWindowFrameLayout) rootView;

      id = R.id.ivCardBg;
      ImageView ivCardBg = rootView.findViewById(id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      PhoneTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWxCircle;
      TextView tvWxCircle = rootView.findViewById(id);
      if (tvWxCircle == null) {
        break missingId;
      }

      id = R.id.tvWxSession;
      TextView tvWxSession = rootView.findViewById(id);
      if (tvWxSession == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView goes in both as the root and,
      // through flContent, as a public field.
      return new ActivityBitmapShareBinding((FitWindowFrameLayout) rootView, activityShareContent,
          cancelShareLayout, cardShadow, cardView1, cardView2, cardView3, drawArea, flContent,
          ivCardBg, ivQRCode, ivUserHead, llContent, tvCompany, tvCopyLink, tvJob, tvPhone, tvSave,
          tvUserName, tvWxCircle, tvWxSession, vEmpty);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never gets
    // a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
