/*
 * Binds the cart_item_normal_commodity layout, whose root must be a SwipeItemLayout, to fourteen
 * child views: a CheckBox, an ImageView, two LinearLayouts, nine TextViews and one TextViewDel.
 * Both inflate overloads inflate the layout without attaching it and then call bind, which can
 * also be used directly on an existing view. bind looks up each child in a fixed order and throws
 * at the first one missing; otherwise it builds the binding with every reference set. The fields
 * are final, so one instance stays valid for as long as its root view is in use.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeItemLayout;
import com.rs.yunstone.view.TextViewDel;

public final class CartItemNormalCommodityBinding implements ViewBinding {
    /**
     * getRoot returns this with its SwipeItemLayout type, so callers can reach that class's own
     * methods without a cast.
     */
    @NonNull
    private final SwipeItemLayout rootView;

    @NonNull
    public final CheckBox cbChild;

    @NonNull
    public final ImageView ivCommodity;

    /**
     * The field is named lvShot but is found under the id lv_shot. Renaming the id in the layout
     * requires changing the R.id reference in bind as well.
     */
    @NonNull
    public final LinearLayout lvShot;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvBlockId;

    @NonNull
    public final TextView tvBuyer;

    @NonNull
    public final TextView tvCommodityCount;

    @NonNull
    public final TextView tvCommodityDes;

    @NonNull
    public final TextView tvCommodityName;

    @NonNull
    public final TextView tvCommodityPrice;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDelete;

    /**
     * Declared as TextViewDel, so the cast in bind requires the layout to use that class, or a
     * subclass of it, for this id.
     */
    @NonNull
    public final TextViewDel tvOriginPrice;

    /**
     * Private, with bind as its only caller. The argument order in bind must match this list;
     * several parameters share the TextView type, so a swap would still compile but would bind the
     * wrong views.
     */
    private CartItemNormalCommodityBinding(@NonNull SwipeItemLayout rootView, @NonNull CheckBox cbChild,
            @NonNull ImageView ivCommodity, @NonNull LinearLayout lvShot, @NonNull LinearLayout main,
            @NonNull TextView tvActive, @NonNull TextView tvBlockId, @NonNull TextView tvBuyer,
            @NonNull TextView tvCommodityCount, @NonNull TextView tvCommodityDes, @NonNull TextView tvCommodityName,
            @NonNull TextView tvCommodityPrice, @NonNull TextView tvContent, @NonNull TextView tvDelete,
            @NonNull TextViewDel tvOriginPrice) {
        this.rootView = rootView;
        this.cbChild = cbChild;
        this.ivCommodity = ivCommodity;
        this.lvShot = lvShot;
        this.main = main;
        this.tvActive = tvActive;
        this.tvBlockId = tvBlockId;
        this.tvBuyer = tvBuyer;
        this.tvCommodityCount = tvCommodityCount;
        this.tvCommodityDes = tvCommodityDes;
        this.tvCommodityName = tvCommodityName;
        this.tvCommodityPrice = tvCommodityPrice;
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvOriginPrice = tvOriginPrice;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemNormalCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemNormalCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps root as the layout's own SwipeItemLayout for bind's cast. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.cart_item_normal_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemNormalCommodityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // The block is left at the first null lookup, and id then still holds that lookup's id for
        // the message below. Reaching the return means all fourteen views were found.
        missingId: {
            id = R.id.cbChild;
            // findViewById searches rootView and its descendants; a view of another class under
            // this id throws ClassCastException here instead of reaching the null check.
            CheckBox cbChild = (CheckBox) rootView.findViewById(id);
            if (cbChild == null) {
                break missingId;
            }

            id = R.id.ivCommodity;
            ImageView ivCommodity = (ImageView) rootView.findViewById(id);
            if (ivCommodity == null) {
                break missingId;
            }

            // The only lookup in this class whose id spelling, lv_shot, differs from its field
            // name.
            id = R.id.lv_shot;
            LinearLayout lvShot = (LinearLayout) rootView.findViewById(id);
            if (lvShot == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = (LinearLayout) rootView.findViewById(id);
            if (main == null) {
                break missingId;
            }

            id = R.id.tvActive;
            TextView tvActive = (TextView) rootView.findViewById(id);
            if (tvActive == null) {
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

            id = R.id.tvCommodityCount;
            TextView tvCommodityCount = (TextView) rootView.findViewById(id);
            if (tvCommodityCount == null) {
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

            id = R.id.tvDelete;
            TextView tvDelete = (TextView) rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvOriginPrice;
            // A plain TextView under this id would fail this cast with ClassCastException.
            TextViewDel tvOriginPrice = (TextViewDel) rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // SwipeItemLayout.
            return new CartItemNormalCommodityBinding((SwipeItemLayout) rootView, cbChild, ivCommodity, lvShot,
                    main, tvActive, tvBlockId, tvBuyer, tvCommodityCount, tvCommodityDes, tvCommodityName,
                    tvCommodityPrice, tvContent, tvDelete, tvOriginPrice);
        }
        // The full resource name identifies which entry is missing, rather than showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
