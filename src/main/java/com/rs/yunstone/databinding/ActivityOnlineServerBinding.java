/*
 * Wraps the views of the activity_online_server layout in one object of public final fields,
 * filled once by bind and never reassigned. inflate inflates the layout and passes its root to
 * bind. bind resolves each required id under that root and throws through missingId at the first
 * one that is absent. It then wraps the included refresh header in its own binding class and
 * passes everything to the private constructor. flContentView is the one view that is not looked
 * up: it is the root view itself, cast to FitWindowLinearLayout, so rootView and flContentView
 * refer to the same object.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;
import com.rs.yunstone.view.FitWindowRelativeLayout;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;

/** View binding for {@code activity_online_server}. */
public final class ActivityOnlineServerBinding implements ViewBinding {

    /**
     * Root handed to bind and cast to FitWindowLinearLayout; getRoot returns it, and every other
     * lookup searches from it.
     */
    @NonNull
    private final FitWindowLinearLayout rootView;

    @NonNull
    public final RelativeLayout btnTitle;

    @NonNull
    public final RelativeLayout btnTitleLeft;

    @NonNull
    public final RelativeLayout btnTitleRight;

    @NonNull
    public final RelativeLayout btnTitleRightSecond;

    @NonNull
    public final EditText etContent;

    /**
     * The same object as rootView; bind assigns it straight from the root without a findViewById
     * call, so the root is reachable both here and through getRoot.
     */
    @NonNull
    public final FitWindowLinearLayout flContentView;

    @NonNull
    public final LinearLayout indicator;

    @NonNull
    public final LinearLayout inputArea;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final ImageView ivExpression;

    /**
     * Declared as TextView despite the iv prefix, and bind looks it up with the same type, so the
     * view in the layout must be a TextView or a subclass or the assignment fails with
     * ClassCastException; ivPickPicture, ivSendCommodity and ivSendLocation follow the same rule.
     */
    @NonNull
    public final TextView ivOpenCamera;

    @NonNull
    public final TextView ivPickPicture;

    @NonNull
    public final ImageView ivSendCollection;

    @NonNull
    public final TextView ivSendCommodity;

    @NonNull
    public final TextView ivSendLocation;

    @NonNull
    public final ImageView ivShowMore;

    @NonNull
    public final ImageView ivSpeak;

    @NonNull
    public final FitWindowRelativeLayout llChangeLayout;

    @NonNull
    public final LinearLayout llMoreContent;

    @NonNull
    public final View point;

    /**
     * Custom refresh container; this layout wraps only a refresh header binding and no load-more
     * footer binding.
     */
    @NonNull
    public final SwipeToLoadLayout swipeLayout;

    /**
     * Built in bind by handing the view with id swipe_refresh_header to
     * LayoutGoogleHeaderBinding.bind, so the header's own views are reached through this nested
     * object.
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
    public final TextView tvLabel;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvServerName;

    @NonNull
    public final TextView tvSpeakTouchBtn;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as the custom RequestTouchViewPager, so callers can use its own methods without
     * casting.
     */
    @NonNull
    public final RequestTouchViewPager vpExpression;

    /**
     * Private, so bind is the only way to build an instance; every argument has been null-checked
     * there, and flContentView arrives as the same reference as rootView.
     */
    private ActivityOnlineServerBinding(
            @NonNull FitWindowLinearLayout rootView,
            @NonNull RelativeLayout btnTitle,
            @NonNull RelativeLayout btnTitleLeft,
            @NonNull RelativeLayout btnTitleRight,
            @NonNull RelativeLayout btnTitleRightSecond,
            @NonNull EditText etContent,
            @NonNull FitWindowLinearLayout flContentView,
            @NonNull LinearLayout indicator,
            @NonNull LinearLayout inputArea,
            @NonNull LinearLayout inputLayout,
            @NonNull ImageView ivExpression,
            @NonNull TextView ivOpenCamera,
            @NonNull TextView ivPickPicture,
            @NonNull ImageView ivSendCollection,
            @NonNull TextView ivSendCommodity,
            @NonNull TextView ivSendLocation,
            @NonNull ImageView ivShowMore,
            @NonNull ImageView ivSpeak,
            @NonNull FitWindowRelativeLayout llChangeLayout,
            @NonNull LinearLayout llMoreContent,
            @NonNull View point,
            @NonNull SwipeToLoadLayout swipeLayout,
            @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
            @NonNull RecyclerView swipeTarget,
            @NonNull RelativeLayout titleBar,
            @NonNull ImageView titleBarBg,
            @NonNull RelativeLayout titleBarTotal,
            @NonNull TextView tvLabel,
            @NonNull TextView tvSend,
            @NonNull TextView tvServerName,
            @NonNull TextView tvSpeakTouchBtn,
            @NonNull TextView tvTitle,
            @NonNull RequestTouchViewPager vpExpression) {
        this.rootView = rootView;
        this.btnTitle = btnTitle;
        this.btnTitleLeft = btnTitleLeft;
        this.btnTitleRight = btnTitleRight;
        this.btnTitleRightSecond = btnTitleRightSecond;
        this.etContent = etContent;
        this.flContentView = flContentView;
        this.indicator = indicator;
        this.inputArea = inputArea;
        this.inputLayout = inputLayout;
        this.ivExpression = ivExpression;
        this.ivOpenCamera = ivOpenCamera;
        this.ivPickPicture = ivPickPicture;
        this.ivSendCollection = ivSendCollection;
        this.ivSendCommodity = ivSendCommodity;
        this.ivSendLocation = ivSendLocation;
        this.ivShowMore = ivShowMore;
        this.ivSpeak = ivSpeak;
        this.llChangeLayout = llChangeLayout;
        this.llMoreContent = llMoreContent;
        this.point = point;
        this.swipeLayout = swipeLayout;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.titleBar = titleBar;
        this.titleBarBg = titleBarBg;
        this.titleBarTotal = titleBarTotal;
        this.tvLabel = tvLabel;
        this.tvSend = tvSend;
        this.tvServerName = tvServerName;
        this.tvSpeakTouchBtn = tvSpeakTouchBtn;
        this.tvTitle = tvTitle;
        this.vpExpression = vpExpression;
    }

    /**
     * Returns the root stored by bind, typed as FitWindowLinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public FitWindowLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root element's layout parameters are
     * not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivityOnlineServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true flag calls
     * parent.addView.
     */
    @NonNull
    public static ActivityOnlineServerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout's own root rather than
        // parent, which is what bind expects; parent only lends layout parameters, and attaching
        // happens through addView below.
        View root = inflater.inflate(R.layout.activity_online_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attaching, a missing id throws only after the view is
        // already inside parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree carries the expected ids. Each lookup is checked right after
     * it is made, so no partly filled binding is returned. For example, if point is absent, the
     * lookups before it succeed, the method throws at point, and swipeLayout and the later ids are
     * never looked up.
     */
    @NonNull
    public static ActivityOnlineServerBinding bind(@NonNull View rootView) {

        // The one id variable is reassigned before every lookup, so missingId always names the
        // lookup that just failed.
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

        id = R.id.etContent;
        EditText etContent = rootView.findViewById(id);
        if (etContent == null) {
            throw missingId(rootView, id);
        }

        // No lookup or null check here because the layout's root is this view; the cast comes
        // before the remaining lookups, so a root of another type throws ClassCastException before
        // any later missing id can be reported.
        FitWindowLinearLayout flContentView = (FitWindowLinearLayout) rootView;

        id = R.id.indicator;
        LinearLayout indicator = rootView.findViewById(id);
        if (indicator == null) {
            throw missingId(rootView, id);
        }

        id = R.id.input_area;
        LinearLayout inputArea = rootView.findViewById(id);
        if (inputArea == null) {
            throw missingId(rootView, id);
        }

        id = R.id.input_layout;
        LinearLayout inputLayout = rootView.findViewById(id);
        if (inputLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivExpression;
        ImageView ivExpression = rootView.findViewById(id);
        if (ivExpression == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivOpenCamera;
        TextView ivOpenCamera = rootView.findViewById(id);
        if (ivOpenCamera == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivPickPicture;
        TextView ivPickPicture = rootView.findViewById(id);
        if (ivPickPicture == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivSendCollection;
        ImageView ivSendCollection = rootView.findViewById(id);
        if (ivSendCollection == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivSendCommodity;
        TextView ivSendCommodity = rootView.findViewById(id);
        if (ivSendCommodity == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivSendLocation;
        TextView ivSendLocation = rootView.findViewById(id);
        if (ivSendLocation == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivShowMore;
        ImageView ivShowMore = rootView.findViewById(id);
        if (ivShowMore == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ivSpeak;
        ImageView ivSpeak = rootView.findViewById(id);
        if (ivSpeak == null) {
            throw missingId(rootView, id);
        }

        id = R.id.llChangeLayout;
        FitWindowRelativeLayout llChangeLayout = rootView.findViewById(id);
        if (llChangeLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.llMoreContent;
        LinearLayout llMoreContent = rootView.findViewById(id);
        if (llMoreContent == null) {
            throw missingId(rootView, id);
        }

        id = R.id.point;
        View point = rootView.findViewById(id);
        if (point == null) {
            throw missingId(rootView, id);
        }

        id = R.id.swipeLayout;
        SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
        if (swipeLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.swipe_refresh_header;
        // Kept as a plain View because it only serves as the root handed to the nested binding
        // below.
        View swipeRefreshHeaderView = rootView.findViewById(id);
        if (swipeRefreshHeaderView == null) {
            throw missingId(rootView, id);
        }
        // The nested bind runs at once, so the header's views are resolved before this method goes
        // on to swipe_target.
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

        id = R.id.tvLabel;
        TextView tvLabel = rootView.findViewById(id);
        if (tvLabel == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvSend;
        TextView tvSend = rootView.findViewById(id);
        if (tvSend == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvServerName;
        TextView tvServerName = rootView.findViewById(id);
        if (tvServerName == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tvSpeakTouchBtn;
        TextView tvSpeakTouchBtn = rootView.findViewById(id);
        if (tvSpeakTouchBtn == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingId(rootView, id);
        }

        id = R.id.vpExpression;
        // Last lookup; once it passes, every argument for the constructor is known to be non-null.
        RequestTouchViewPager vpExpression = rootView.findViewById(id);
        if (vpExpression == null) {
            throw missingId(rootView, id);
        }

        // This second cast of the root always succeeds, since the same cast was already done for
        // flContentView.
        return new ActivityOnlineServerBinding((FitWindowLinearLayout) rootView, btnTitle, btnTitleLeft,
                btnTitleRight, btnTitleRightSecond, etContent, flContentView, indicator, inputArea,
                inputLayout, ivExpression, ivOpenCamera, ivPickPicture, ivSendCollection, ivSendCommodity,
                ivSendLocation, ivShowMore, ivSpeak, llChangeLayout, llMoreContent, point, swipeLayout,
                swipeRefreshHeader, swipeTarget, titleBar, titleBarBg, titleBarTotal, tvLabel,
                tvSend, tvServerName, tvSpeakTouchBtn, tvTitle, vpExpression);
    }

    /**
     * Builds the exception without throwing it, so each caller writes throw missingId(...) and the
     * compiler treats that branch as ending; getResourceName turns the numeric id into its full
     * resource name for the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
