/*
 * Binds the cart_item_guess_like layout, rooted at a RelativeLayout, to seventeen child views: two
 * ImageViews, two LinearLayouts, twelve TextViews and one plain View. Instances come only from
 * bind, which either inflate overload reaches after inflating the layout, and which a caller can
 * also invoke on a view inflated elsewhere. bind looks up every child by id in a fixed order and
 * builds the binding only when all of them are present; the first missing id ends the search and
 * is named in a NullPointerException. The references never change afterwards, so the holder of an
 * instance can reuse it for as long as the root view lives.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class CartItemGuessLikeBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot with the narrower RelativeLayout type, so callers need
     * no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStoneImage1;

    @NonNull
    public final ImageView ivStoneImage2;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvArea1;

    @NonNull
    public final TextView tvArea2;

    @NonNull
    public final TextView tvArea3;

    @NonNull
    public final TextView tvPrice1;

    @NonNull
    public final TextView tvPrice2;

    @NonNull
    public final TextView tvShot1;

    @NonNull
    public final TextView tvShot2;

    @NonNull
    public final TextView tvStoneName1;

    @NonNull
    public final TextView tvStoneName2;

    @NonNull
    public final TextView tvTypes1;

    @NonNull
    public final TextView tvTypes2;

    /**
     * Typed as View, so the layout may use any view class for this id without bind's lookup
     * failing on a cast.
     */
    @NonNull
    public final View vDividerLine;

    /**
     * Private, so bind is its only caller. bind passes the views in the same order as this
     * parameter list, so adding a view means changing the field, this list and the call in bind
     * together.
     */
    private CartItemGuessLikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStoneImage1,
            @NonNull ImageView ivStoneImage2, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
            @NonNull TextView tvArea, @NonNull TextView tvArea1, @NonNull TextView tvArea2,
            @NonNull TextView tvArea3, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
            @NonNull TextView tvShot1, @NonNull TextView tvShot2, @NonNull TextView tvStoneName1,
            @NonNull TextView tvStoneName2, @NonNull TextView tvTypes1, @NonNull TextView tvTypes2,
            @NonNull View vDividerLine) {
        this.rootView = rootView;
        this.ivStoneImage1 = ivStoneImage1;
        this.ivStoneImage2 = ivStoneImage2;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvArea = tvArea;
        this.tvArea1 = tvArea1;
        this.tvArea2 = tvArea2;
        this.tvArea3 = tvArea3;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvShot1 = tvShot1;
        this.tvShot2 = tvShot2;
        this.tvStoneName1 = tvStoneName1;
        this.tvStoneName2 = tvStoneName2;
        this.tvTypes1 = tvTypes1;
        this.tvTypes2 = tvTypes2;
        this.vDividerLine = vDividerLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root for bind to cast, while parent still
        // supplies layout parameters. When attachToParent is true the root is added afterwards, so
        // parent must not be null in that case.
        View root = inflater.inflate(R.layout.cart_item_guess_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartItemGuessLikeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error can name the missing view.
        int id;
        // Each lookup sets id before it searches, so after a break id holds exactly the id that
        // was not found. For example, if tvPrice1 is absent, the block exits at that check, and
        // tvPrice2 and every later id are never searched.
        missingId: {
            id = R.id.ivStoneImage1;
            // findViewById searches rootView and its descendants. If the view it finds is of
            // another class, the cast throws ClassCastException before the null check is reached.
            ImageView ivStoneImage1 = (ImageView) rootView.findViewById(id);
            if (ivStoneImage1 == null) {
                break missingId;
            }

            id = R.id.ivStoneImage2;
            ImageView ivStoneImage2 = (ImageView) rootView.findViewById(id);
            if (ivStoneImage2 == null) {
                break missingId;
            }

            id = R.id.llLeft;
            LinearLayout llLeft = (LinearLayout) rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.llRight;
            LinearLayout llRight = (LinearLayout) rootView.findViewById(id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = (TextView) rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvArea1;
            TextView tvArea1 = (TextView) rootView.findViewById(id);
            if (tvArea1 == null) {
                break missingId;
            }

            id = R.id.tvArea2;
            TextView tvArea2 = (TextView) rootView.findViewById(id);
            if (tvArea2 == null) {
                break missingId;
            }

            id = R.id.tvArea3;
            TextView tvArea3 = (TextView) rootView.findViewById(id);
            if (tvArea3 == null) {
                break missingId;
            }

            id = R.id.tvPrice1;
            TextView tvPrice1 = (TextView) rootView.findViewById(id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tvPrice2;
            TextView tvPrice2 = (TextView) rootView.findViewById(id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tvShot1;
            TextView tvShot1 = (TextView) rootView.findViewById(id);
            if (tvShot1 == null) {
                break missingId;
            }

            id = R.id.tvShot2;
            TextView tvShot2 = (TextView) rootView.findViewById(id);
            if (tvShot2 == null) {
                break missingId;
            }

            id = R.id.tvStoneName1;
            TextView tvStoneName1 = (TextView) rootView.findViewById(id);
            if (tvStoneName1 == null) {
                break missingId;
            }

            id = R.id.tvStoneName2;
            TextView tvStoneName2 = (TextView) rootView.findViewById(id);
            if (tvStoneName2 == null) {
                break missingId;
            }

            id = R.id.tvTypes1;
            TextView tvTypes1 = (TextView) rootView.findViewById(id);
            if (tvTypes1 == null) {
                break missingId;
            }

            id = R.id.tvTypes2;
            TextView tvTypes2 = (TextView) rootView.findViewById(id);
            if (tvTypes2 == null) {
                break missingId;
            }

            id = R.id.vDividerLine;
            // No cast here, which matches the plain View type of the field.
            View vDividerLine = rootView.findViewById(id);
            if (vDividerLine == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new CartItemGuessLikeBinding((RelativeLayout) rootView, ivStoneImage1, ivStoneImage2, llLeft,
                    llRight, tvArea, tvArea1, tvArea2, tvArea3, tvPrice1, tvPrice2, tvShot1, tvShot2,
                    tvStoneName1, tvStoneName2, tvTypes1, tvTypes2, vDividerLine);
        }
        // The full resource name makes the message point to the layout entry rather than to an
        // opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
