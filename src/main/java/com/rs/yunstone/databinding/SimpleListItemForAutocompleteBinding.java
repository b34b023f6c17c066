/*
 * Wraps the simple_list_item_for_autocomplete layout, which consists of a single TextView, so
 * getRoot and simpleItem0 refer to the same object. inflate creates the view and passes it to
 * bind, which checks for null and casts instead of looking up ids.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class SimpleListItemForAutocompleteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, exposed as a public field so callers can set the item text directly.
   */
  @NonNull
  public final TextView simpleItem0;

  private SimpleListItemForAutocompleteBinding(@NonNull TextView rootView,
      @NonNull TextView simpleItem0) {
    this.rootView = rootView;
    this.simpleItem0 = simpleItem0;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemForAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemForAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params suited to that
    // parent without attaching it. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.simple_list_item_for_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemForAutocompleteBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView. Without it, the casts
    // would pass null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the text view itself, so a cast replaces the id lookup. Any other root
    // type throws ClassCastException.
    TextView simpleItem0 = (TextView) rootView;

    return new SimpleListItemForAutocompleteBinding((TextView) rootView, simpleItem0);
  }
}
