/*
 * Wraps the cart_item_empty layout, which has no children bound by id, so the binding holds only
 * the LinearLayout root that getRoot returns. Both inflate overloads inflate the layout and pass
 * the result to bind, which checks it for null and casts it.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class CartItemEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CartItemEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, root is the inflated layout itself; attaching happens afterwards and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cart_item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemEmptyBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected here
        // explicitly; a root that is not a LinearLayout fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CartItemEmptyBinding((LinearLayout) rootView);
    }
}
