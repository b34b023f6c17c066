/*
 * Binds the popup_date_range layout, whose root must be a FrameLayout, to eleven child views: two
 * LinearLayout containers, five TextViews, a plain View and three WheelPicker widgets for day,
 * month and year. Both inflate overloads route through bind, which resolves every id in a fixed
 * order. It constructs the binding only when all eleven were found, so a caller holding an
 * instance can use each field without null checks.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.WheelPicker;

/**
 * Only holds references. Any wiring of the pickers and labels lives with whoever uses the binding.
 */
public final class PopupDateRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llWheel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final WheelPicker wpDay;

  @NonNull
  public final WheelPicker wpMonth;

  @NonNull
  public final WheelPicker wpYear;

  private PopupDateRangeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llWheel, @NonNull TextView tvCancel, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull View vBg, @NonNull WheelPicker wpDay, @NonNull WheelPicker wpMonth,
      @NonNull WheelPicker wpYear) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llWheel = llWheel;
    this.tvCancel = tvCancel;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.wpDay = wpDay;
    this.wpMonth = wpMonth;
    this.wpYear = wpYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so its XML layout_ attributes are not applied until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.popup_date_range, parent, false);
    // When attaching, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups mix camel-case ids such as R.id.llContent with snake-case ones such as
    // R.id.tv_cancel and R.id.tv_sure, and the field names still read tvCancel and tvSure. For
    // example, if the layout lacked tv_sure, the block would break after tvStartDate with id set
    // to R.id.tv_sure.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llWheel;
      LinearLayout llWheel = rootView.findViewById(id);
      if (llWheel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // All three WheelPicker lookups rely on findViewById's generic return type, so a view of
      // another class under these ids throws ClassCastException here, not NullPointerException.
      id = R.id.wpDay;
      WheelPicker wpDay = rootView.findViewById(id);
      if (wpDay == null) {
        break missingId;
      }

      id = R.id.wpMonth;
      WheelPicker wpMonth = rootView.findViewById(id);
      if (wpMonth == null) {
        break missingId;
      }

      id = R.id.wpYear;
      WheelPicker wpYear = rootView.findViewById(id);
      if (wpYear == null) {
        break missingId;
      }

      // Reached only with all eleven views present. The cast throws if the root is not a
      // FrameLayout.
      return new PopupDateRangeBinding((FrameLayout) rootView, llContent, llWheel, tvCancel,
          tvEndDate, tvStartDate, tvSure, tvTitle, vBg, wpDay, wpMonth, wpYear);
    }
    // Looks up the readable name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
