/*
 * Wraps the cart shop-title row layout, whose root is a SwipeItemLayout, and hands out typed
 * references to its checkbox, two LinearLayouts and two TextViews. Both inflate overloads end in
 * bind, which looks each child up by id once and then builds the holder, so callers read fields
 * instead of calling findViewById again. Every reference is final and set in the constructor, so
 * the holder does not change after bind returns.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeItemLayout;

public final class CartItemShopTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as SwipeItemLayout rather
   * than as a plain View.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CheckBox cbParent;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvParent;

  private CartItemShopTitleBinding(@NonNull SwipeItemLayout rootView, @NonNull CheckBox cbParent,
      @NonNull LinearLayout llParent, @NonNull LinearLayout main, @NonNull TextView tvContact,
      @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.cbParent = cbParent;
    this.llParent = llParent;
    this.main = main;
    this.tvContact = tvContact;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemShopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemShopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view; attaching is then done by hand below. A true attachToParent
    // therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.cart_item_shop_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemShopTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.cbParent;
      CheckBox cbParent = rootView.findViewById(id);
      if (cbParent == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvParent;
      TextView tvParent = rootView.findViewById(id);
      if (tvParent == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a SwipeItemLayout; any other root type
      // throws ClassCastException here.
      return new CartItemShopTitleBinding((SwipeItemLayout) rootView, cbParent, llParent, main,
          tvContact, tvParent);
    }
    // id still holds the last id tried: with cbParent and llParent found but main absent it is
    // R.id.main, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
