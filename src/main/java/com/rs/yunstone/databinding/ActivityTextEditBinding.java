/*
 * Binds the activity_text_edit layout to typed fields for title bar views, an EditText, an
 * ImageView and two TextViews. Its FrameLayout root also serves as the flContentView field.
 * inflate creates the tree and passes the root to bind, which checks each child in a set order and
 * builds the holder only when all are present. The first absent child stops binding with an
 * exception naming its id.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ActivityTextEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final EditText etContent;

  /**
   * Refers to the root view itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityTextEditBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull EditText etContent, @NonNull FrameLayout flContentView, @NonNull ImageView ivClean,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.etContent = etContent;
    this.flContentView = flContentView;
    this.ivClean = ivClean;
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
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated layout. With true, the inflater would
    // return the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are missing only the earliest one in the
    // sequence is reported.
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

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // Assigned before the remaining lookups and without a check, since the root cannot be
      // missing. The cast fails if the layout root is not a FrameLayout.
      FrameLayout flContentView = (FrameLayout) rootView;

      id = R.id.ivClean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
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

      // This id is tvTitle in camel case; the layout must declare exactly that name or binding
      // fails here.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTextEditBinding((FrameLayout) rootView, btnTitleLeft, btnTitleRight,
          etContent, flContentView, ivClean, titleBar, titleBarTotal, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
