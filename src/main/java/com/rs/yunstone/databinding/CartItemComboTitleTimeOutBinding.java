/*
 * Wraps the cart_item_combo_title_time_out layout, whose root must be a LinearLayout, and holds
 * direct references to its two TextViews, tvComboName and tvComboPrice. Both inflate overloads end
 * in bind, and a caller can also hand bind a view inflated elsewhere. bind finds each child by id
 * once, so callers can then read the final fields instead of calling findViewById again.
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

public final class CartItemComboTitleTimeOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvComboName;

    @NonNull
    public final TextView tvComboPrice;

    /**
     * Private, so bind is the only way to create an instance, and bind passes in only views it has
     * already found.
     */
    private CartItemComboTitleTimeOutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComboName,
            @NonNull TextView tvComboPrice) {
        this.rootView = rootView;
        this.tvComboName = tvComboName;
        this.tvComboPrice = tvComboPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemComboTitleTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemComboTitleTimeOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the return value the layout's own root rather than parent, which
        // bind needs so that it can cast it; parent only supplies layout parameters here. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.cart_item_combo_title_time_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemComboTitleTimeOutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // The labeled block is left at the first lookup that returns null, and the later lookups
        // are skipped; reaching the return means both views were found.
        missingId: {
            id = R.id.tvComboName;
            TextView tvComboName = (TextView) rootView.findViewById(id);
            if (tvComboName == null) {
                break missingId;
            }

            id = R.id.tvComboPrice;
            TextView tvComboPrice = (TextView) rootView.findViewById(id);
            if (tvComboPrice == null) {
                break missingId;
            }

            return new CartItemComboTitleTimeOutBinding((LinearLayout) rootView, tvComboName, tvComboPrice);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // entry instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
