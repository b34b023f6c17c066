/*
 * Moves a container inside a FrameLayout by animating translationY and then turning the offset
 * into a layout margin. An instance drops its container reference once it finishes, so each move
 * needs a fresh object from getInstance.
 */
package com.rs.yunstone.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

public class ContainerAnimator {
    View container;

    public ContainerAnimator() {
    }

    public void setContainer(View container) {
        this.container = container;
    }

    public static ContainerAnimator getInstance(View container) {
        ContainerAnimator containerAnimator = new ContainerAnimator();
        containerAnimator.setContainer(container);
        return containerAnimator;
    }

    /**
     * Slides the container to a translationY of viewHeight over 200 ms. On end or cancel, it sets
     * bottomMargin, resets the translation to 0 and applies the params, so the margin alone holds
     * the final position.
     */
    public ContainerAnimator startBottomTranslationAnimation(int bottomMargin, int viewHeight) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationY", viewHeight).setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The cast requires the container's layout params to be FrameLayout.LayoutParams.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
                params.bottomMargin = bottomMargin;
                container.setTranslationY(0);
                container.setLayoutParams(params);
                setContainer(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
                params.bottomMargin = bottomMargin;
                container.setTranslationY(0);
                container.setLayoutParams(params);
                setContainer(null);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
        return this;
    }

    /**
     * No animation runs here: the top margin is applied at once, the translation is reset to 0,
     * and the container reference is cleared.
     */
    public void startTopTranslationAnimation(int topMargin, int viewHeight) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.topMargin = topMargin;
        container.setTranslationY(0);
        container.setLayoutParams(params);
        setContainer(null);
    }
}
