/*
 * Animates a view's background colour or alpha over 150 ms, with one ObjectAnimator per call.
 * getInstance binds the target view, and each start method returns the same helper so calls can be
 * chained. A cancel listener snaps the view to the target value and then drops the helper's
 * reference to it.
 */
package com.rs.yunstone.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.View;

public class TitleBarBackgroundAnimator {

    View titleBarBg;

    public void setTitleBarBg(View titleBarBg) {
        this.titleBarBg = titleBarBg;
    }

    public static TitleBarBackgroundAnimator getInstance(View toolbarTitle) {
        TitleBarBackgroundAnimator animator = new TitleBarBackgroundAnimator();
        animator.setTitleBarBg(toolbarTitle);
        return animator;
    }

    public TitleBarBackgroundAnimator startColorAnimation(int desColor) {
        // With only a target value given, ObjectAnimator reads the start colour through the
        // wrapper's getter and then drives setColor on each frame.
        ObjectAnimator animator = ObjectAnimator.ofInt(new AnimationView(titleBarBg), "color", desColor);
        // ArgbEvaluator blends alpha, red, green and blue separately, so every frame is a valid
        // colour; plain int interpolation would carry bits across channels.
        animator.setEvaluator(new ArgbEvaluator());
        animator.setDuration(150);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Only cancel is handled: the view jumps to the end colour so an interrupted run
                // is not left half-way.
                titleBarBg.setBackgroundColor(desColor);
                setTitleBarBg(null);
            }
        });
        animator.start();
        return this;
    }

    public TitleBarBackgroundAnimator startAlphaAnimation(float alpha) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(titleBarBg, "alpha", alpha);
        animator.setDuration(150);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                titleBarBg.setAlpha(alpha);
                setTitleBarBg(null);
            }
        });
        animator.start();
        return this;
    }


}
