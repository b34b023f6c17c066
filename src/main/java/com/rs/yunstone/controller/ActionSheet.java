/*
 * Shows a column of choices and a cancel button as a fragment laid over android.R.id.content. It
 * is built entirely in code from the arguments Builder puts in its bundle. Builder.show adds the
 * fragment under a fixed tag, and onCreateView reads the titles and the outside-touch flag back to
 * build the dimmed backdrop and panel. A choice, cancel, an allowed outside touch or the static
 * onBackPressed all end in dismiss, which removes the fragment once and reports whether it was a
 * cancel. The activity has to call onBackPressed from its own back handling for the back key to
 * close the sheet.
 */
package com.rs.yunstone.controller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Bottom sheet of buttons over a dimmed screen: the other buttons stacked above a cancel button.
 * It lies over the activity's content view and is found again by its tag for the back key.
 */
public class ActionSheet extends Fragment {
    /**
     * Shared by show and onBackPressed; onBackPressed finds the sheet only through this tag.
     */
    private static final String TAG = "actionSheet";
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside";

    /**
     * Held only in this field, not in the arguments. A sheet that the fragment manager recreates
     * from saved state therefore has no listener, and its callbacks are skipped.
     */
    private ActionSheetListener mListener;
    /**
     * True until show or onCreateView marks the sheet live. It keeps dismiss from running twice,
     * for example on a back press followed by a tap on the same sheet.
     */
    private boolean mDismissed = true;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    /**
     * Dismisses the sheet shown in this activity, as a cancel.
     *
     * @return true when a sheet was showing
     */
    public static boolean onBackPressed(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // A sheet already dismissed but still held by the manager is not counted as showing.
        if (fragment instanceof ActionSheet && !((ActionSheet) fragment).mDismissed) {
            ((ActionSheet) fragment).dismiss(true);
            return true;
        }
        return false;
    }

    private void dismiss(boolean isCancel) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        // commitAllowingStateLoss lets a dismiss after the activity has saved its state go through
        // instead of throwing. The removal runs later, while the listener below is told right
        // away.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (mListener != null) {
            mListener.onDismiss(this, isCancel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = requireArguments();
        mDismissed = false;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#80000000"));
        // Clickable so touches on the dimmed area never reach the screen below, whether or not
        // they dismiss the sheet.
        root.setClickable(true);
        if (args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE)) {
            root.setOnClickListener(v -> dismiss(true));
        }

        int dp8 = dp(context, 8);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp8, dp8, dp8, dp8);
        // Clickable so a tap on the panel's padding is consumed here and does not reach the
        // backdrop's dismiss listener.
        panel.setClickable(true);

        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                TextView button = newButton(context, titles[i]);
                // The listener hears the chosen index first, then onDismiss with isCancel false.
                button.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onOtherButtonClick(this, index);
                    }
                    dismiss(false);
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
                // Stacked choices are separated by a raw 1 px gap, not dp; the first one sits
                // flush against the panel's top padding.
                lp.topMargin = i == 0 ? 0 : 1;
                panel.addView(button, lp);
            }
        }
        TextView cancel = newButton(context, args.getString(ARG_CANCEL_TITLE));
        cancel.setOnClickListener(v -> dismiss(true));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48));
        // The cancel button sits 8 dp below the last choice.
        lp.topMargin = dp8;
        panel.addView(cancel, lp);

        // Gravity BOTTOM pins the wrap-content panel to the bottom of the full-screen backdrop.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private static TextView newButton(Context context, String title) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 6));
        button.setBackground(background);
        return button;
    }

    private static int dp(Context context, float dp) {
        // The cast truncates toward zero: on a 2.75 density screen, 6 dp gives 16.5 and becomes 16
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context mContext;
        private final FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setCancelButtonTitle(@StringRes int strId) {
            return setCancelButtonTitle(mContext.getString(strId));
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet actionSheet = new ActionSheet();
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, mCancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, mOtherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
            actionSheet.setArguments(args);
            actionSheet.mListener = mListener;
            // The sheet is marked live at once, and onCreateView sets the flag again when the view
            // is built.
            actionSheet.mDismissed = false;
            // Added into the activity's content frame under TAG, so the sheet lies over the whole
            // content view and the returned sheet counts as live before its view exists.
            mFragmentManager.beginTransaction().add(android.R.id.content, actionSheet, TAG).commitAllowingStateLoss();
            return actionSheet;
        }
    }
}
