/*
 * Binds the title_text_type_1 layout: a RelativeLayout root with one TextView found by tv_title.
 * inflate builds the layout and delegates to bind. bind throws a NullPointerException naming
 * tv_title if that view is missing, and ClassCastException if the root is not a RelativeLayout.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class TitleTextType1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child kept. It holds the title text of this layout.
   */
  @NonNull
  public final TextView tvTitle;

  private TitleTextType1Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTextType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. The root is attached below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.title_text_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTextType1Binding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    // A single lookup means a failure can only name tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after tv_title is found, so a wrong root type surfaces as ClassCastException
      // rather than as the missing-view message.
      return new TitleTextType1Binding((RelativeLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
