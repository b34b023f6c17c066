/*
 * Wraps the corporate information layout, whose root is a FitWindowLinearLayout, in an object
 * holding typed references to its title bar, input fields, images and containers. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated tree to
 * bind. Both paths end in bind, which looks up every view by id in a fixed order and passes them
 * all to the private constructor. Each field is final and set once, so a binding always reflects
 * the tree it was built from. A missing view stops construction with an exception instead of
 * leaving a null field.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CustomRoundAngleImageView;
import com.rs.yunstone.view.FitWindowLinearLayout;
import com.rs.yunstone.view.ZpPhoneEditText;

/**
 * 企业信息
 */
public final class ActivityCorporateInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as flContentView, because bind
   * uses the root view for both.
   */
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etContactName;

  /**
   * Declared with the custom ZpPhoneEditText type, so the view carrying R.id.etContactNumber must
   * be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZpPhoneEditText etContactNumber;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * one instance.
   */
  @NonNull
  public final FitWindowLinearLayout flContentView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final CustomRoundAngleImageView ivImage;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llChooseArea;

  @NonNull
  public final LinearLayout llExiCompany;

  /**
   * Requires the view with R.id.llParent to be a NestedScrollView, because the lookup result is
   * cast to the field type.
   */
  @NonNull
  public final NestedScrollView llParent;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWriteCompany;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null when it is
   * stored.
   */
  private ActivityCorporateInformationBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull EditText etCompanyName, @NonNull EditText etContactName,
      @NonNull ZpPhoneEditText etContactNumber, @NonNull FitWindowLinearLayout flContentView,
      @NonNull ImageView ivAddress, @NonNull CustomRoundAngleImageView ivImage,
      @NonNull ImageView ivRight, @NonNull LinearLayout llChooseArea,
      @NonNull LinearLayout llExiCompany, @NonNull NestedScrollView llParent,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWriteCompany,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvArea, @NonNull TextView tvCompanyAddress, @NonNull TextView tvMessage,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.etCompanyName = etCompanyName;
    this.etContactName = etContactName;
    this.etContactNumber = etContactNumber;
    this.flContentView = flContentView;
    this.ivAddress = ivAddress;
    this.ivImage = ivImage;
    this.ivRight = ivRight;
    this.llChooseArea = llChooseArea;
    this.llExiCompany = llExiCompany;
    this.llParent = llParent;
    this.llSave = llSave;
    this.llWriteCompany = llWriteCompany;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvArea = tvArea;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvMessage = tvMessage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporateInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root produce no layout params
    // until the caller places the view, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorporateInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is this layout's root rather than the
    // parent. Passing parent still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_corporate_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporateInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run in a fixed order and the first null jumps past the return. If etCompanyName
    // and tvSave were both absent, id would hold R.id.etCompanyName, and the message would name
    // only that view.
    missingId: {
      id = R.id.btn_title_left;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // type on assignment. A view of another class throws ClassCastException instead of reaching
      // the missing-view check.
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      RelativeLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = rootView.findViewById(id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.etContactNumber;
      ZpPhoneEditText etContactNumber = rootView.findViewById(id);
      if (etContactNumber == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups. A root of the wrong class throws
      // ClassCastException only when those five views exist; otherwise the missing-view exception
      // comes first.
      FitWindowLinearLayout flContentView = (FitWindowLinearLayout) rootView;

      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CustomRoundAngleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llChooseArea;
      LinearLayout llChooseArea = rootView.findViewById(id);
      if (llChooseArea == null) {
        break missingId;
      }

      id = R.id.llExiCompany;
      LinearLayout llExiCompany = rootView.findViewById(id);
      if (llExiCompany == null) {
        break missingId;
      }

      id = R.id.llParent;
      NestedScrollView llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llWriteCompany;
      LinearLayout llWriteCompany = rootView.findViewById(id);
      if (llWriteCompany == null) {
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

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast again for the constructor and is the same object as flContentView.
      return new ActivityCorporateInformationBinding((FitWindowLinearLayout) rootView,
          btnTitleLeft, btnTitleRight, etCompanyName, etContactName, etContactNumber,
          flContentView, ivAddress, ivImage, ivRight, llChooseArea, llExiCompany, llParent, llSave,
          llWriteCompany, titleBar, titleBarTotal, tvArea, tvCompanyAddress, tvMessage, tvSave);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at binding time, so a layout without a required view fails here rather than when one
    // of its fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
