/*
 * Drives a drop-down menu panel in a MultiWebActivity: it fills a container with one item view per
 * ViewItem, tracks the selected item and slides the panel by animating translationY. Hidden means
 * shifted up by 155 dp; shown means at 0. transform is the entry point: given a list, it rebuilds
 * the items and shows the panel, first hiding it if it is already on screen so the swap happens
 * out of view. Clicking an unselected item stores its index, runs its JavaScript callback through
 * the activity and refreshes the selected states. checkIndex is the state these paths share.
 */
package com.rs.yunstone.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.app.MultiWebActivity;
import com.rs.yunstone.controller.BaseWebFragment;
import com.rs.yunstone.model.ViewItem;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.Logger;
import com.rs.yunstone.view.WebSelectorImageView;
import com.rs.yunstone.view.WebSelectorTextView;

import java.util.List;

public class MenuBar {
    /**
     * Starts true to match initLocation, which moves the panel off screen after the first layout.
     */
    private boolean hide = true;
    private MultiWebActivity controller;
    private LinearLayout contentView;
    View menuView;
    private int checkIndex;
    private BaseWebFragment host;

    public MenuBar(MultiWebActivity multiWebActivity, View menuView) {
        this.controller = multiWebActivity;
        this.menuView = menuView;
        contentView = (LinearLayout) menuView.findViewById(R.id.menu_container);


    }

    /**
     * Waits for the first layout pass so the panel is attached before it is offset. The listener
     * removes itself, so this runs once per call.
     */
    public void initLocation() {
        menuView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int translationY = DensityUtils.dp2px(controller.getApplicationContext(), 155);
                menuView.setTranslationY(-translationY);
                menuView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 配置数据，如果没有默认保持隐藏
     *
     * @param menuBarItems 菜单栏配置
     */

    public void transform(final List<ViewItem> menuBarItems) {
        if (menuBarItems == null) {
            hide();
        } else {
            // Zero means the panel is fully shown. Any other value, including one caught
            // mid-animation, is treated as hidden, and the items are swapped immediately.
            int translationY = (int) ViewCompat.getTranslationY(menuView);
            if (translationY == 0) {
                // In the visible case it hides, swaps the items in the end callback, then shows
                // again, so the user never sees the rebuild.
                changeItemsWithAnimation(menuBarItems, 0);
            } else {
                changeItems(menuBarItems, 0);
                show(null);
            }
        }

    }

    private void changeItemsWithAnimation(final List<ViewItem> menuBarItems, final int index) {
        hide(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeItems(menuBarItems, index);
                show(null);
            }

        });
    }


    /**
     * Only an in-range index updates checkIndex. For example, with three children and index 5,
     * every child is deselected and checkIndex keeps its old value.
     */
    public void changeContainer(int index) {
        if (contentView != null) {
            int childCount = contentView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (index == i) {

                    checkIndex = i;
                    contentView.getChildAt(index).setSelected(true);
                } else {
                    contentView.getChildAt(i).setSelected(false);
                }
            }
        }
    }


    /**
     * The parameter shadows the field. It sets the initial selected state and the checkIndex
     * field.
     */
    private void changeItems(final List<ViewItem> menuBarItems, int checkIndex) {

        // Old item views are dropped, so listeners from a previous list stop firing.
        contentView.removeAllViews();
        this.checkIndex = checkIndex;
        for (int i = 0; i < menuBarItems.size(); i++) {
            final ViewItem viewItem = menuBarItems.get(i);
            final int index = i;
            View view = controller.getLayoutInflater().inflate(R.layout.menu_item_type, null);
            // Every item gets weight 1, so the items share the container's space evenly.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(layoutParams);
            WebSelectorImageView iv_menu = (WebSelectorImageView) view.findViewById(R.id.iv_menu);
            WebSelectorTextView tv_menu = (WebSelectorTextView) view.findViewById(R.id.tv_menu);
            TextView tv_mini_msg = (TextView) view.findViewById(R.id.tv_mini_msg);
            if (!TextUtils.isEmpty(viewItem.miniItemText)) {
                tv_mini_msg.setVisibility(View.VISIBLE);
                tv_mini_msg.setText(viewItem.miniItemText);
                int color = Color.BLACK;
                // An unparseable colour leaves the badge text black instead of throwing.
                try {
                    color = Color.parseColor(viewItem.miniItemTextColor);
                } catch (Exception e) {

                }
                tv_mini_msg.setTextColor(color);
            } else {
                tv_mini_msg.setVisibility(View.GONE);
            }

            iv_menu.setCorners(8);
            iv_menu.setSelector(viewItem.imageNormalUrl, viewItem.imageCheckedUrl);
            tv_menu.setTextColorSelector(viewItem.defaultTextColor, viewItem.checkedTextColor);
            tv_menu.setText(viewItem.text);
            // This compares with the parameter, so the item at the passed index starts selected.
            // Both callers in transform pass 0.
            view.setSelected(checkIndex == i);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the field, not the parameter, so it reflects the latest
                    // selection, including one set by changeContainer.
                    if (MenuBar.this.checkIndex == index) {
                        //已选中的菜单项不处理
                        Logger.i("xiaoli", "enter checkIndex");
                        return;
                    }
                    // Set before refreshView, which selects by this field.
                    MenuBar.this.checkIndex = index;

                    controller.performJsMethod(viewItem.jsCallback);
                    refreshView();
                }
            });
            contentView.addView(view);
        }


    }


    /**
     * Marks exactly one child selected, or none when checkIndex is out of range.
     */
    private void refreshView() {
        for (int j = 0; j < contentView.getChildCount(); j++) {
            contentView.getChildAt(j).setSelected(j == checkIndex);
        }
    }


    public boolean isHide() {
        return hide;
    }

    public void show(Animator.AnimatorListener listener) {
        hide = false;
        // Moves the panel back to its resting position in 200 ms. The listener, if given, is told
        // when this animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "translationY", 0).setDuration(200);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public void hide() {
        hide(null);
    }

    /**
     * Sets the flag at once, before the 200 ms slide finishes, so isHide reports the target state.
     */
    void hide(Animator.AnimatorListener listener) {
        hide = true;
        int translationY = DensityUtils.dp2px(controller.getApplicationContext(), 155);
        ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "translationY", -translationY).setDuration(200);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();

    }

    /**
     * No-op adapter so callers override only the callbacks they need, as changeItemsWithAnimation
     * does with onAnimationEnd.
     */
    private class AnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
