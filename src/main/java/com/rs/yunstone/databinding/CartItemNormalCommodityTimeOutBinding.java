/*
 * Binds the cart_item_normal_commodity_time_out layout, rooted at a LinearLayout, to ten child
 * views: two ImageViews, seven TextViews and one plain View. Instances come only from bind, called
 * either directly or through an inflate overload that first inflates the layout unattached. bind
 * resolves the children in the same order as the fields are declared and stops at the first id it
 * cannot find, naming it in a NullPointerException. When every lookup succeeds, it returns a
 * binding whose final fields never change.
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

public final class CartItemNormalCommodityTimeOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCommodity;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvBlockId;

    @NonNull
    public final TextView tvBuyer;

    @NonNull
    public final TextView tvCommodityDes;

    @NonNull
    public final TextView tvCommodityName;

    @NonNull
    public final TextView tvCommodityPrice;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTimeOutReason;

    /**
     * Typed as View, so bind performs no cast for it, and any view class in the layout is
     * accepted.
     */
    @NonNull
    public final View vLine;

    /**
     * Private, so bind is the only caller; it passes arguments in this exact order. Most
     * parameters are TextViews, so a misordered call would compile but swap views.
     */
    private CartItemNormalCommodityTimeOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommodity,
            @NonNull ImageView ivDelete, @NonNull TextView tvBlockId, @NonNull TextView tvBuyer,
            @NonNull TextView tvCommodityDes, @NonNull TextView tvCommodityName,
            @NonNull TextView tvCommodityPrice, @NonNull TextView tvContent,
            @NonNull TextView tvTimeOutReason, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivCommodity = ivCommodity;
        this.ivDelete = ivDelete;
        this.tvBlockId = tvBlockId;
        this.tvBuyer = tvBuyer;
        this.tvCommodityDes = tvCommodityDes;
        this.tvCommodityName = tvCommodityName;
        this.tvCommodityPrice = tvCommodityPrice;
        this.tvContent = tvContent;
        this.tvTimeOutReason = tvTimeOutReason;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemNormalCommodityTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemNormalCommodityTimeOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout's own root, which bind casts to LinearLayout. When
        // attachToParent is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.cart_item_normal_commodity_time_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemNormalCommodityTimeOutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // Exiting the labeled block at the first null skips every later lookup. For example, a
        // missing tvBuyer stops the search before tvCommodityDes, and id still holds R.id.tvBuyer
        // for the message.
        missingId: {
            id = R.id.ivCommodity;
            // findViewById also finds nested views. A view of a different class under this id
            // throws ClassCastException at the cast.
            ImageView ivCommodity = (ImageView) rootView.findViewById(id);
            if (ivCommodity == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tvBlockId;
            TextView tvBlockId = (TextView) rootView.findViewById(id);
            if (tvBlockId == null) {
                break missingId;
            }

            id = R.id.tvBuyer;
            TextView tvBuyer = (TextView) rootView.findViewById(id);
            if (tvBuyer == null) {
                break missingId;
            }

            id = R.id.tvCommodityDes;
            TextView tvCommodityDes = (TextView) rootView.findViewById(id);
            if (tvCommodityDes == null) {
                break missingId;
            }

            id = R.id.tvCommodityName;
            TextView tvCommodityName = (TextView) rootView.findViewById(id);
            if (tvCommodityName == null) {
                break missingId;
            }

            id = R.id.tvCommodityPrice;
            TextView tvCommodityPrice = (TextView) rootView.findViewById(id);
            if (tvCommodityPrice == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTimeOutReason;
            TextView tvTimeOutReason = (TextView) rootView.findViewById(id);
            if (tvTimeOutReason == null) {
                break missingId;
            }

            id = R.id.vLine;
            // No cast here, which matches the plain View type of the field.
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views. The root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new CartItemNormalCommodityTimeOutBinding((LinearLayout) rootView, ivCommodity, ivDelete,
                    tvBlockId, tvBuyer, tvCommodityDes, tvCommodityName, tvCommodityPrice, tvContent,
                    tvTimeOutReason, vLine);
        }
        // The full resource name turns the failing int id into something readable in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
