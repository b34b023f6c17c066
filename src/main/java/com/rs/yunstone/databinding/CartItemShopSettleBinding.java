/*
 * Binds the cart_item_shop_settle layout, rooted at a SwipeItemLayout, to a LinearLayout named
 * main and two TextViews, tvPrice and tvTotal. The inflate overloads inflate the layout
 * unattached, optionally add it to parent, and pass it to bind. bind finds the three children by
 * id and fails with the name of the first one that is missing.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeItemLayout;

public final class CartItemShopSettleBinding implements ViewBinding {
    @NonNull
    private final SwipeItemLayout rootView;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private, so the only way to obtain an instance is through bind, which supplies views it has
     * already checked for null.
     */
    private CartItemShopSettleBinding(@NonNull SwipeItemLayout rootView, @NonNull LinearLayout main,
            @NonNull TextView tvPrice, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.main = main;
        this.tvPrice = tvPrice;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemShopSettleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemShopSettleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated SwipeItemLayout itself rather than parent, so bind's
        // cast works. parent only contributes layout parameters and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cart_item_shop_settle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemShopSettleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // The search runs in the order main, tvPrice, tvTotal, and the first null exits the block
        // with id still set to that view's id.
        missingId: {
            id = R.id.main;
            LinearLayout main = (LinearLayout) rootView.findViewById(id);
            if (main == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = (TextView) rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // SwipeItemLayout.
            return new CartItemShopSettleBinding((SwipeItemLayout) rootView, main, tvPrice, tvTotal);
        }
        // getResourceName converts the recorded id into its full resource name so that the message
        // identifies the missing entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
