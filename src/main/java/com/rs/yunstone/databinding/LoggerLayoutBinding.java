/*
 * Binds logger_layout, a FrameLayout root with two ImageViews, a NestedScrollView and a TextView.
 * Both inflate overloads route to bind, which resolves the four IDs in order and builds the holder
 * only if every one resolves, so each public field is non-null.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class LoggerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final NestedScrollView scrollLogger;

  @NonNull
  public final TextView tvLogger;

  private LoggerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChange,
      @NonNull ImageView ivClear, @NonNull NestedScrollView scrollLogger,
      @NonNull TextView tvLogger) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.ivClear = ivClear;
    this.scrollLogger = scrollLogger;
    this.tvLogger = tvLogger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below attaches the view when attachToParent is
    // true and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.logger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order is ivChange, ivClear, scrollLogger, tvLogger; id holds the one just tried, so a layout
    // lacking only scrollLogger reports scrollLogger's resource name.
    missingId: {
      id = R.id.ivChange;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.scrollLogger;
      NestedScrollView scrollLogger = rootView.findViewById(id);
      if (scrollLogger == null) {
        break missingId;
      }

      id = R.id.tvLogger;
      TextView tvLogger = rootView.findViewById(id);
      if (tvLogger == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LoggerLayoutBinding((FrameLayout) rootView, ivChange, ivClear, scrollLogger,
          tvLogger);
    }
    // getResourceName maps the int ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
