/*
 * Wraps the title_text_type_3_0 layout, whose root is a RelativeLayout, and holds its clear icon
 * ImageView and title EditText as fields. Both inflate overloads build the layout and pass its
 * root to bind. bind resolves each child once, so callers read fields instead of calling
 * findViewById again. bind also works on a root that was inflated elsewhere.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class TitleTextType30Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClearEdit;

  @NonNull
  public final EditText tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TitleTextType30Binding(@NonNull RelativeLayout rootView, @NonNull ImageView icClearEdit,
      @NonNull EditText tvTitle) {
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
  public static TitleTextType30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTextType30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, and parent
    // still supplies its layout params. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.title_text_type_3_0, parent, false);
    // A caller that passes true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTextType30Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icClearEdit;
      ImageView icClearEdit = rootView.findViewById(id);
      if (icClearEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's RelativeLayout root, not a child of it or the
      // root of another layout.
      return new TitleTextType30Binding((RelativeLayout) rootView, icClearEdit, tvTitle);
    }
    // id still holds the lookup that failed. If only tv_title is absent, the message names
    // tv_title, because icClearEdit was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
