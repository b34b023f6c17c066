/*
 * Binds the title_text_type_3 layout: a RelativeLayout root holding a clear icon ImageView and a
 * title field typed as AutoCompleteTextView. inflate creates the view tree and delegates to bind.
 * bind looks up both children and returns an instance only when both exist. The same path serves a
 * view inflated by other code, provided its root is this layout's RelativeLayout.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class TitleTextType3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClearEdit;

  @NonNull
  public final AutoCompleteTextView tvTitle;

  /**
   * Reachable only through bind, so every field here is a verified, non-null view.
   */
  private TitleTextType3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView icClearEdit,
      @NonNull AutoCompleteTextView tvTitle) {
    this.rootView = rootView;
    this.icClearEdit = icClearEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTextType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTextType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated RelativeLayout itself, which is what
    // bind and the cast below need. If it were true, inflate would return parent.
    View root = inflater.inflate(R.layout.title_text_type_3, parent, false);
    // When true, parent must be non-null; a null parent is allowed only together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTextType3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icClearEdit;
      ImageView icClearEdit = rootView.findViewById(id);
      if (icClearEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The view behind tv_title must be an AutoCompleteTextView; a plain EditText here would fail
      // on assignment.
      AutoCompleteTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleTextType3Binding((RelativeLayout) rootView, icClearEdit, tvTitle);
    }
    // id is the last one assigned before the break. For example, a root lacking icClearEdit stops
    // at the first check, and the message names icClearEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
