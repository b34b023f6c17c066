/*
 * Binds the views of the activity_personal_setting layout to typed, final fields. Both inflate
 * methods end in bind, and bind can also take a root that was inflated elsewhere. bind resolves
 * twenty ids by lookup and one field by using the root itself, checking the ids in a fixed order.
 * Only when all of them are present does it call the private constructor; otherwise it throws a
 * NullPointerException that names the first missing id. This layout has no included sub-layouts,
 * so every field holds a plain View or one of its subclasses rather than a nested binding.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;
import com.rs.yunstone.view.PhoneTextView;

public final class ActivityPersonalSettingBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type, and getRoot returns it with
   * that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final LinearLayout llAccountLogout;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llModifyName;

  @NonNull
  public final LinearLayout llModifyOffice;

  @NonNull
  public final LinearLayout llModifySex;

  @NonNull
  public final LinearLayout llMyBusinessCard;

  @NonNull
  public final LinearLayout llUserPhone;

  @NonNull
  public final LinearLayout llWxBind;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvImageHint;

  @NonNull
  public final TextView tvOfficeName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final PhoneTextView tvUserPhone;

  @NonNull
  public final TextView tvWxName;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field is non-null. Many
   * parameters share the type LinearLayout or TextView, so the call in bind must keep this exact
   * order, since a swapped pair would still compile.
   */
  private ActivityPersonalSettingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull FrameLayout flContentView,
      @NonNull CircleImageView ivUserHead, @NonNull LinearLayout llAccountLogout,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llModifyName, @NonNull LinearLayout llModifyOffice,
      @NonNull LinearLayout llModifySex, @NonNull LinearLayout llMyBusinessCard,
      @NonNull LinearLayout llUserPhone, @NonNull LinearLayout llWxBind,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvImageHint, @NonNull TextView tvOfficeName, @NonNull TextView tvSex,
      @NonNull TextView tvUserName, @NonNull PhoneTextView tvUserPhone, @NonNull TextView tvWxName) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.flContentView = flContentView;
    this.ivUserHead = ivUserHead;
    this.llAccountLogout = llAccountLogout;
    this.llFeedback = llFeedback;
    this.llImage = llImage;
    this.llModifyName = llModifyName;
    this.llModifyOffice = llModifyOffice;
    this.llModifySex = llModifySex;
    this.llMyBusinessCard = llMyBusinessCard;
    this.llUserPhone = llUserPhone;
    this.llWxBind = llWxBind;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvImageHint = tvImageHint;
    this.tvOfficeName = tvOfficeName;
    this.tvSex = tvSex;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvWxName = tvWxName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to convert them into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root here; attaching happens
    // through the explicit addView, so root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_personal_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Control leaves this block by break only when a lookup returns null; a full set of views
    // reaches the return inside it instead.
    missingId: {
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      // The root is cast here, after the btn_title_left check. So when btn_title_left is missing,
      // the NullPointerException wins, and a root that is not a FrameLayout fails with
      // ClassCastException only once that first view has been found.
      FrameLayout flContentView = (FrameLayout) rootView;

      id = R.id.ivUserHead;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llAccountLogout;
      LinearLayout llAccountLogout = rootView.findViewById(id);
      if (llAccountLogout == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llModifyName;
      LinearLayout llModifyName = rootView.findViewById(id);
      if (llModifyName == null) {
        break missingId;
      }

      id = R.id.llModifyOffice;
      LinearLayout llModifyOffice = rootView.findViewById(id);
      if (llModifyOffice == null) {
        break missingId;
      }

      id = R.id.llModifySex;
      LinearLayout llModifySex = rootView.findViewById(id);
      if (llModifySex == null) {
        break missingId;
      }

      id = R.id.llMyBusinessCard;
      LinearLayout llMyBusinessCard = rootView.findViewById(id);
      if (llMyBusinessCard == null) {
        break missingId;
      }

      id = R.id.llUserPhone;
      LinearLayout llUserPhone = rootView.findViewById(id);
      if (llUserPhone == null) {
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

      id = R.id.tvImageHint;
      TextView tvImageHint = rootView.findViewById(id);
      if (tvImageHint == null) {
        break missingId;
      }

      id = R.id.tvOfficeName;
      TextView tvOfficeName = rootView.findViewById(id);
      if (tvOfficeName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      PhoneTextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tvWxName;
      TextView tvWxName = rootView.findViewById(id);
      if (tvWxName == null) {
        break missingId;
      }

      // This cast already succeeded when flContentView was set, so it cannot fail at this point.
      return new ActivityPersonalSettingBinding((FrameLayout) rootView, btnTitleLeft, flContentView,
          ivUserHead, llAccountLogout, llFeedback, llImage, llModifyName, llModifyOffice,
          llModifySex, llMyBusinessCard, llUserPhone, llWxBind, titleBar, titleBarTotal,
          tvImageHint, tvOfficeName, tvSex, tvUserName, tvUserPhone, tvWxName);
    }
    // id holds the last id tried, which is the missing one. For example, if every view through
    // llAccountLogout is found but llFeedback is not, the message names the llFeedback id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
