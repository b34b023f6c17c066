/*
 * Binds the item_buying layout, whose root is a ConstraintLayout rather than a LinearLayout, and
 * caches nine descendants: one ImageView, two RecyclerViews and six TextViews. The inflate
 * overloads produce the tree and delegate to bind. bind runs nine lookups in a fixed order and
 * builds the instance only when all succeed. The two RecyclerView fields are plain references;
 * nothing here sets their adapters or layout managers.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemBuyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvUser;

  private ItemBuyingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvPicture, @NonNull TextView tvAddress,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvLook, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rv = rv;
    this.rvPicture = rvPicture;
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvLook = tvLook;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers get the concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent turn the root's layout
    // attributes into layout params, without adding the view yet.
    View root = inflater.inflate(R.layout.item_buying, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run from ivAvatar to tvUser. With tvDate and tvUser both absent, id is R.id.tvDate
    // when the block is left, so only tvDate is reported.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv and rvPicture are two distinct RecyclerViews matched only by id; swapping their ids in
      // the layout would bind them to the other field without any error.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = rootView.findViewById(id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // nine lookups have already succeeded.
      return new ItemBuyingBinding((ConstraintLayout) rootView, ivAvatar, rv, rvPicture, tvAddress,
          tvComment, tvDate, tvDesc, tvLook, tvUser);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
