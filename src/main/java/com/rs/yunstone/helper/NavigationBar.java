/*
 * Builds and animates a bottom tab bar in a MultiWebActivity. resetItems replaces the tabs with
 * one view per ViewItem, tags each view with its text, marks the given index selected and shows
 * the bar. setSubscriptsN later finds a tab by that text tag and updates its icons, colours and
 * badge. Tapping an unselected tab records it as checkIndex, then either switches the activity to
 * a local fragment (tab 2) or runs the tab's JavaScript in the host fragment. Hiding slides the
 * bar down by its own height; showing slides it back to 0.
 */
package com.rs.yunstone.helper;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.BaseWebFragment;
import com.rs.yunstone.model.SubscriptsBean;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.view.WebSelectorImageView;
import com.rs.yunstone.view.WebSelectorTextView;

import java.util.ArrayList;

/**
 * 底部多个切换按钮栏
 */
public class NavigationBar {
    private LinearLayout navigationView;
    private boolean hide;
    private MultiWebActivity controller;
    int checkIndex;
    private BaseWebFragment host;


    public NavigationBar(MultiWebActivity multiWebActivity, LinearLayout navigationView) {
        this.controller = multiWebActivity;
        this.navigationView = navigationView;

    }


    public void hide() {
        hide = true;
        // Uses the current height, so before the first layout this is 0 and the bar does not move.
        int translationY = navigationView.getHeight();
        ObjectAnimator.ofFloat(navigationView, "translationY", translationY).setDuration(200).start();
    }

    public void setSubscriptsN(SubscriptsBean subBean) {
        Logger.i("xiaoli","setSubscriptsN");
        for (int i = 0; i < navigationView.getChildCount(); i++) {
            View view = navigationView.getChildAt(i);
            // Matches on the text stored by resetItems. Only the first match is updated, and a
            // text with no matching tab changes nothing.
            if (view.getTag(R.id.message_tag).equals(subBean.text)) {
                WebSelectorImageView iv_navigation = (WebSelectorImageView) view.findViewById(R.id.iv_navigation);
                Logger.i("xiaoli","text:"+view.getTag(R.id.message_tag));
                WebSelectorTextView tv_navigation = (WebSelectorTextView) view.findViewById(R.id.tv_navigation);
                TextView tv_mini_msg = (TextView) view.findViewById(R.id.tv_mini_msg);
                // Icon and text colours are replaced only when both states are supplied, so a
                // partial update keeps the old selector.
                if (!TextUtils.isEmpty(subBean.imageCheckedUrl) && !TextUtils.isEmpty(subBean.imageNormalUrl))
                    iv_navigation.setSelector(subBean.imageNormalUrl, subBean.imageCheckedUrl);
                if(!TextUtils.isEmpty(subBean.CheckedTextColor) && !TextUtils.isEmpty(subBean.defaultTextColor))
                    tv_navigation.setTextColorSelector(subBean.defaultTextColor, subBean.CheckedTextColor);
                // INVISIBLE, not GONE, keeps the badge's space so the tab layout does not shift.
                if(TextUtils.isEmpty(subBean.minText) || TextUtils.isEmpty(subBean.bgColor)){
                   tv_mini_msg.setVisibility(View.INVISIBLE);
                }else{
                    tv_mini_msg.setVisibility(View.VISIBLE);
                    tv_mini_msg.setText(subBean.minText);
                    int color = Color.BLACK;
                    try {
                        // The colour comes from bgColor and falls back to black when it cannot be
                        // parsed.
                        color = Color.parseColor(subBean.bgColor);
                    }catch (Exception e){

                    }
                    tv_mini_msg.setTextColor(color);
                }
                break;

            }
        }
    }
    public void resetItems(ArrayList<ViewItem> items, int checkIndex, BaseWebFragment host) {
        // Clicks on the tabs built below call the host passed to this call.
        this.host = host;
        navigationView.removeAllViews();
        this.checkIndex = checkIndex;
        for (int i = 0; i < items.size(); i++) {
            final ViewItem viewItem = items.get(i);
            final int index = i;
            View view = controller.getLayoutInflater().inflate(R.layout.navigation_item, null);
            // The message_tag key holds the item text, and setSubscriptsN relies on it to find the
            // tab.
            view.setTag(R.id.message_tag,viewItem.text);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(layoutParams);
            WebSelectorImageView iv_navigation = (WebSelectorImageView) view.findViewById(R.id.iv_navigation);
            WebSelectorTextView tv_navigation = (WebSelectorTextView) view.findViewById(R.id.tv_navigation);

            TextView tv_mini_msg = (TextView) view.findViewById(R.id.tv_mini_msg);
            if (!TextUtils.isEmpty(viewItem.miniItemText)) {
                tv_mini_msg.setVisibility(View.VISIBLE);
                tv_mini_msg.setText(viewItem.miniItemText);
                int color = Color.BLACK;
                try {
                    color = Color.parseColor(viewItem.miniItemTextColor);
                }catch (Exception e){

                }
                tv_mini_msg.setTextColor(color);
            }else{
                // Uses GONE when there is no badge text, unlike setSubscriptsN, which uses
                // INVISIBLE.
                tv_mini_msg.setVisibility(View.GONE);
            }
            iv_navigation.setSelector(viewItem.imageNormalUrl, viewItem.imageCheckedUrl);
            tv_navigation.setTextColorSelector(viewItem.defaultTextColor, viewItem.checkedTextColor);

            tv_navigation.setText(viewItem.text);
            // Compares with the field just set from checkIndex; for example, checkIndex 1 selects
            // the second tab.
            view.setSelected(this.checkIndex == i);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i("xiaoli", "NavigationBar onClick");
                    // Taps on the already selected tab do nothing.
                    if (NavigationBar.this.checkIndex != index) {
                        NavigationBar.this.checkIndex = index;
                        // Tab index 2 opens a local fragment through the activity with a fixed
                        // argument instead of running JavaScript.
                        if(index == 2){
                            controller.tabLocalFragment("123");
                            refreshView();
                        }else {
                            // Prefixes the callback with javascript: so the host receives it as a
                            // script URL.
                            host.performJs("javascript:" + viewItem.jsCallback);
                            refreshView();
                        }
                    }
                }
            });
            navigationView.addView(view);

        }
        navigationView.invalidate();
        show();//防止隐藏
    }

    public boolean isHide() {
        return hide;
    }

    public void show() {
        hide = false;
        ObjectAnimator.ofFloat(navigationView, "translationY", 0).setDuration(200).start();

    }

    private void refreshView() {
        for (int j = 0; j < navigationView.getChildCount(); j++) {
            navigationView.getChildAt(j).setSelected(j == checkIndex);
        }
    }

    /**
     * After the first layout, moves the bar below its resting position by its own height, then
     * removes the listener so this runs once.
     */
    public void initLocation() {
        navigationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int translationY = navigationView.getHeight();
                navigationView.setTranslationY(translationY);
                navigationView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
}
