/*
 * Wraps the views of the activity_notification_center layout in one object whose public final
 * fields each hold a required view, so callers reach them without their own findViewById calls.
 * Callers either use inflate, which inflates the layout and passes its root to bind, or call bind
 * directly on a root inflated elsewhere. bind looks up every id in a fixed order and stops through
 * missingId at the first one that is absent. It wraps the three included sub-layouts in their own
 * binding classes and only then runs the private constructor, so a built instance never holds a
 * null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

/** View binding for {@code activity_notification_center}. */
public final class ActivityNotificationCenterBinding implements ViewBinding {

    /**
     * Root handed to bind and cast there to LinearLayout; getRoot returns this same object, and
     * every other view is found by searching from it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout btnTitle;

    @NonNull
    public final RelativeLayout btnTitleLeft;

    @NonNull
    public final RelativeLayout btnTitleRight;

    @NonNull
    public final RelativeLayout btnTitleRightSecond;

    @NonNull
    public final RelativeLayout flBuyOrder;

    @NonNull
    public final RelativeLayout flSellOrder;

    @NonNull
    public final RelativeLayout flShareMsg;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final ImageView ivLabel1;

    @NonNull
    public final ImageView ivLabel2;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Built in bind by passing the view found under llEmptyArea to EmptyLayoutBinding.bind rather
     * than by a plain lookup, so callers reach the included layout's views through this nested
     * object.
     */
    @NonNull
    public final EmptyLayoutBinding llEmptyArea;

    @NonNull
    public final SwipeToLoadLayout swipeLayout;

    /**
     * Built the same way as llEmptyArea, from the view with id swipe_load_more_footer.
     */
    @NonNull
    public final LayoutClassicFooterBinding swipeLoadMoreFooter;

    /**
     * Built the same way, from the view with id swipe_refresh_header.
     */
    @NonNull
    public final LayoutGoogleHeaderBinding swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView titleBarBg;

    @NonNull
    public final RelativeLayout titleBarTotal;

    @NonNull
    public final TextView tvBuyMsgCount;

    @NonNull
    public final TextView tvLabelBuy;

    @NonNull
    public final TextView tvLabelSell;

    @NonNull
    public final TextView tvNewOrderHint1;

    @NonNull
    public final TextView tvNewOrderHint2;

    @NonNull
    public final TextView tvSellMsgCount;

    @NonNull
    public final TextView tvShareMsgCount;

    @NonNull
    public final TextView tvShareMsgHint;

    @NonNull
    public final TextView tvShareMsgLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to build an instance; bind has already null-checked each
     * argument, which is what makes the NonNull annotations on the fields hold.
     */
    private ActivityNotificationCenterBinding(
            @NonNull LinearLayout rootView,
            @NonNull RelativeLayout btnTitle,
            @NonNull RelativeLayout btnTitleLeft,
            @NonNull RelativeLayout btnTitleRight,
            @NonNull RelativeLayout btnTitleRightSecond,
            @NonNull RelativeLayout flBuyOrder,
            @NonNull RelativeLayout flSellOrder,
            @NonNull RelativeLayout flShareMsg,
            @NonNull ImageView ivLabel,
            @NonNull ImageView ivLabel1,
            @NonNull ImageView ivLabel2,
            @NonNull View line,
            @NonNull LinearLayout llEmpty,
            @NonNull EmptyLayoutBinding llEmptyArea,
            @NonNull SwipeToLoadLayout swipeLayout,
            @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
            @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
            @NonNull RecyclerView swipeTarget,
            @NonNull RelativeLayout titleBar,
            @NonNull ImageView titleBarBg,
            @NonNull RelativeLayout titleBarTotal,
            @NonNull TextView tvBuyMsgCount,
            @NonNull TextView tvLabelBuy,
            @NonNull TextView tvLabelSell,
            @NonNull TextView tvNewOrderHint1,
            @NonNull TextView tvNewOrderHint2,
            @NonNull TextView tvSellMsgCount,
            @NonNull TextView tvShareMsgCount,
            @NonNull TextView tvShareMsgHint,
            @NonNull TextView tvShareMsgLabel,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnTitle = btnTitle;
        this.btnTitleLeft = btnTitleLeft;
        this.btnTitleRight = btnTitleRight;
        this.btnTitleRightSecond = btnTitleRightSecond;
        this.flBuyOrder = flBuyOrder;
        this.flSellOrder = flSellOrder;
        this.flShareMsg = flShareMsg;
        this.ivLabel = ivLabel;
        this.ivLabel1 = ivLabel1;
        this.ivLabel2 = ivLabel2;
        this.line = line;
        this.llEmpty = llEmpty;
        this.llEmptyArea = llEmptyArea;
        this.swipeLayout = swipeLayout;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
        this.titleBarBg = titleBarBg;
        this.titleBarTotal = titleBarTotal;
        this.tvBuyMsgCount = tvBuyMsgCount;
        this.tvLabelBuy = tvLabelBuy;
        this.tvLabelSell = tvLabelSell;
        this.tvNewOrderHint1 = tvNewOrderHint1;
        this.tvNewOrderHint2 = tvNewOrderHint2;
        this.tvSellMsgCount = tvSellMsgCount;
        this.tvShareMsgCount = tvShareMsgCount;
        this.tvShareMsgHint = tvShareMsgHint;
        this.tvShareMsgLabel = tvShareMsgLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root stored by bind, typed as LinearLayout rather than the interface's plain
     * View so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent LayoutInflater does not
     * apply the root element's layout parameters, so they have to be set when the view is added
     * somewhere later.
     */
    @NonNull
    public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true flag calls
     * parent.addView.
     */
    @NonNull
    public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters and
        // the returned view is the layout's own root rather than parent; attaching is done by the
        // addView below instead.
        View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attaching, a missing id throws only after the view is
        // already inside parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree carries the expected ids, whether it came from inflate or
     * not. Each lookup is checked right after it is made, so no partly filled binding is ever
     * returned. For example, if title_bar is absent, the lookups from btn_title through
     * swipe_target succeed, the method throws at title_bar, and the later ids are never looked up.
     */
    @NonNull
    public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {

        // The one id variable is reassigned before every lookup, so missingId always reports the
        // id of the lookup that just failed.
        int id = R.id.btn_title;
        RelativeLayout btnTitle = rootView.findViewById(id);
        if (btnTitle == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btn_title_left;
        RelativeLayout btnTitleLeft = rootView.findViewById(id);
        if (btnTitleLeft == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btn_title_right;
        RelativeLayout btnTitleRight = rootView.findViewById(id);
        if (btnTitleRight == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btn_title_right_second;
        RelativeLayout btnTitleRightSecond = rootView.findViewById(id);
        if (btnTitleRightSecond == null) {
            throw missingId(rootView, id);
        }

        id = R.id.flBuyOrder;
        RelativeLayout flBuyOrder = rootView.findViewById(id);
        if (flBuyOrder == null) {
            throw missingId(rootView, id);
        }

        id = R.id.flSellOrder;
        RelativeLayout flSellOrder = rootView.findViewById(id);
        if (flSellOrder == null) {
            throw missingId(rootView, id);
        }

        id = R.id.flShareMsg;
        RelativeLayout flShareMsg = rootView.findViewById(id);
        if (flShareMsg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivLabel;
        ImageView ivLabel = rootView.findViewById(id);
        if (ivLabel == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivLabel1;
        ImageView ivLabel1 = rootView.findViewById(id);
        if (ivLabel1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivLabel2;
        ImageView ivLabel2 = rootView.findViewById(id);
        if (ivLabel2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.line;
        View line = rootView.findViewById(id);
        if (line == null) {
            throw missingId(rootView, id);
        }

        id = R.id.llEmpty;
        LinearLayout llEmpty = rootView.findViewById(id);
        if (llEmpty == null) {
            throw missingId(rootView, id);
        }

        id = R.id.llEmptyArea;
        // Kept as a plain View because it only serves as the root handed to the nested binding
        // below.
        View llEmptyAreaView = rootView.findViewById(id);
        if (llEmptyAreaView == null) {
            throw missingId(rootView, id);
        }
        // The nested bind runs at once, so the included layout's views are resolved before this
        // method goes on to swipeLayout.
        EmptyLayoutBinding llEmptyArea = EmptyLayoutBinding.bind(llEmptyAreaView);

        id = R.id.swipeLayout;
        SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
        if (swipeLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.swipe_load_more_footer;
        View swipeLoadMoreFooterView = rootView.findViewById(id);
        if (swipeLoadMoreFooterView == null) {
            throw missingId(rootView, id);
        }
        // Same two steps as llEmptyArea: find the footer's root view, then let its own binding
        // class resolve the views inside it.
        LayoutClassicFooterBinding swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooterView);

        id = R.id.swipe_refresh_header;
        View swipeRefreshHeaderView = rootView.findViewById(id);
        if (swipeRefreshHeaderView == null) {
            throw missingId(rootView, id);
        }
        // Same two steps again, for the refresh header.
        LayoutGoogleHeaderBinding swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeaderView);

        id = R.id.swipe_target;
        RecyclerView swipeTarget = rootView.findViewById(id);
        if (swipeTarget == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title_bar;
        RelativeLayout titleBar = rootView.findViewById(id);
        if (titleBar == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title_bar_bg;
        ImageView titleBarBg = rootView.findViewById(id);
        if (titleBarBg == null) {
            throw missingId(rootView, id);
        }

        id = R.id.title_bar_total;
        RelativeLayout titleBarTotal = rootView.findViewById(id);
        if (titleBarTotal == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvBuyMsgCount;
        TextView tvBuyMsgCount = rootView.findViewById(id);
        if (tvBuyMsgCount == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvLabelBuy;
        TextView tvLabelBuy = rootView.findViewById(id);
        if (tvLabelBuy == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvLabelSell;
        TextView tvLabelSell = rootView.findViewById(id);
        if (tvLabelSell == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvNewOrderHint1;
        TextView tvNewOrderHint1 = rootView.findViewById(id);
        if (tvNewOrderHint1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvNewOrderHint2;
        TextView tvNewOrderHint2 = rootView.findViewById(id);
        if (tvNewOrderHint2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvSellMsgCount;
        TextView tvSellMsgCount = rootView.findViewById(id);
        if (tvSellMsgCount == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvShareMsgCount;
        TextView tvShareMsgCount = rootView.findViewById(id);
        if (tvShareMsgCount == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvShareMsgHint;
        TextView tvShareMsgHint = rootView.findViewById(id);
        if (tvShareMsgHint == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvShareMsgLabel;
        TextView tvShareMsgLabel = rootView.findViewById(id);
        if (tvShareMsgLabel == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingId(rootView, id);
        }

        // The cast requires the layout's root to be a LinearLayout; a root of any other type
        // throws ClassCastException here, after every lookup has passed.
        return new ActivityNotificationCenterBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
                btnTitleRight, btnTitleRightSecond, flBuyOrder, flSellOrder, flShareMsg, ivLabel,
                ivLabel1, ivLabel2, line, llEmpty, llEmptyArea, swipeLayout, swipeLoadMoreFooter,
                swipeRefreshHeader, swipeTarget, titleBar, titleBarBg, titleBarTotal, tvBuyMsgCount,
                tvLabelBuy, tvLabelSell, tvNewOrderHint1, tvNewOrderHint2, tvSellMsgCount, tvShareMsgCount,
                tvShareMsgHint, tvShareMsgLabel, tvTitle);
    }

    /**
     * Builds the exception without throwing it, so each caller writes throw missingId(...) and the
     * compiler treats that branch as ending. getResourceName turns the numeric id into its full
     * resource name, so the message names the view instead of showing a bare number.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
