/*
 * Wraps the cart_item_guess_like_title layout and binds no children, only its LinearLayout root.
 * Both inflate overloads inflate the layout and hand it to bind, which checks it for null and
 * casts it.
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

public final class CartItemGuessLikeTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CartItemGuessLikeTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemGuessLikeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemGuessLikeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root for bind. When attachToParent is
        // true, the root is added to parent afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.cart_item_guess_like_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemGuessLikeTitleBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, hence this explicit check. The cast below
        // throws ClassCastException if the root is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CartItemGuessLikeTitleBinding((LinearLayout) rootView);
    }
}
