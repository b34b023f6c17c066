/*
 * Binds the activity_sex_edit layout to public fields for its title bar, the two selectable rows
 * with their images, and the save and title texts. inflate creates the tree and passes its root to
 * bind. bind resolves each view by id and either returns the full binding or throws naming the
 * first id it could not find. flContentView is the FrameLayout root itself rather than a looked-up
 * child, so it always equals getRoot().
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

/**
 * The private constructor means bind is the only way to obtain an instance, and it never returns
 * one with a null field.
 */
public final class ActivitySexEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivitySexEditBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull FrameLayout flContentView,
      @NonNull ImageView ivFemale, @NonNull ImageView ivMale, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llMale, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.flContentView = flContentView;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is what bind needs; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_sex_edit, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break carries the right id to the error path.
    missingId: {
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

      // The root is cast here rather than looked up; if btn_title_left or btn_title_right were
      // missing, the break happens first and the error is the missing-view exception, not
      // ClassCastException.
      FrameLayout flContentView = (FrameLayout) rootView;

      id = R.id.ivFemale;
      ImageView ivFemale = rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayout llFemale = rootView.findViewById(id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.llMale;
      LinearLayout llMale = rootView.findViewById(id);
      if (llMale == null) {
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

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve constructor arguments are non-null at this point because every lookup above
      // passed its check.
      return new ActivitySexEditBinding((FrameLayout) rootView, btnTitleLeft, btnTitleRight,
          flContentView, ivFemale, ivMale, llFemale, llMale, titleBar, titleBarTotal, tvSave,
          tvTitle);
    }
    // Example: if llMale is missing, the message ends with llMale's resource name even if later
    // views such as tvSave are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
