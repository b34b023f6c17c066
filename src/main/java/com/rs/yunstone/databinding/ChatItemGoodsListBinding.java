/*
 * Binds the chat goods-list item layout, exposing its ImageView and four TextViews (timestamp,
 * link title, link content, send link) under a LinearLayout root. Both inflate overloads build the
 * view tree and pass it to bind, which looks up the five children one after another and returns a
 * holder of final references. If any id is absent, bind stops at that id and throws with its
 * resource name instead of returning a half-filled holder.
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

public final class ChatItemGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvLinkContent;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final TextView tvSendGoodsListLink;

  private ChatItemGoodsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommodity,
      @NonNull TextView timestamp, @NonNull TextView tvLinkContent, @NonNull TextView tvLinkTitle,
      @NonNull TextView tvSendGoodsListLink) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.timestamp = timestamp;
    this.tvLinkContent = tvLinkContent;
    this.tvLinkTitle = tvLinkTitle;
    this.tvSendGoodsListLink = tvSendGoodsListLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ChatItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-based layout params
    // but leaves adding it to the explicit addView; a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.chat_item_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGoodsListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // Each lookup searches the root's subtree by id; the order here decides which id is reported
      // when more than one is absent.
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

      id = R.id.tvLinkContent;
      TextView tvLinkContent = rootView.findViewById(id);
      if (tvLinkContent == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      TextView tvLinkTitle = rootView.findViewById(id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvSendGoodsListLink;
      TextView tvSendGoodsListLink = rootView.findViewById(id);
      if (tvSendGoodsListLink == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ChatItemGoodsListBinding((LinearLayout) rootView, ivCommodity, timestamp,
          tvLinkContent, tvLinkTitle, tvSendGoodsListLink);
    }
    // Example: with ivCommodity, timestamp and tvLinkContent found but tvLinkTitle absent, id is
    // R.id.tvLinkTitle when the block is left, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
