/*
 * Holds typed references to the views of the chat commodity item layout: an ImageView and four
 * TextViews (timestamp, subtitle, price, send link) under a LinearLayout root. Callers either
 * inflate the layout through the two inflate overloads or pass an existing view to bind; both
 * paths end in bind, which resolves all five children in a fixed order and builds the holder. A
 * view tree missing any of those ids is rejected with an exception that names the first absent id.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ChatItemCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvCommoditySubTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSendCommodityLink;

  private ChatItemCommodityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommodity,
      @NonNull TextView timestamp, @NonNull TextView tvCommoditySubTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvSendCommodityLink) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.timestamp = timestamp;
    this.tvCommoditySubTitle = tvCommoditySubTitle;
    this.tvPrice = tvPrice;
    this.tvSendCommodityLink = tvSendCommodityLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View the interface declares.
    return rootView;
  }

  @NonNull
  public static ChatItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the view is added by
    // hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCommodityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments; if several ids are absent,
      // only the first one in this order is reported.
      id = R.id.ivCommodity;
      ImageView ivCommodity = rootView.findViewById(id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tvCommoditySubTitle;
      TextView tvCommoditySubTitle = rootView.findViewById(id);
      if (tvCommoditySubTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSendCommodityLink;
      TextView tvSendCommodityLink = rootView.findViewById(id);
      if (tvSendCommodityLink == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new ChatItemCommodityBinding((LinearLayout) rootView, ivCommodity, timestamp,
          tvCommoditySubTitle, tvPrice, tvSendCommodityLink);
    }
    // Example: if ivCommodity and timestamp resolve but tvCommoditySubTitle does not, the break
    // leaves id set to R.id.tvCommoditySubTitle, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
