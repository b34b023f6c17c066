/*
 * Shrinks and lifts an avatar view as the swipe_target content view moves, using the expanded
 * offset and title height of that content's LsBehavior. When the content is at or below that
 * offset, the avatar is full size and not shifted. When the content is at or above the title
 * height, the avatar is half size and raised so its center sits at destY. Between the two, size
 * and shift change linearly.
 */
package com.rs.yunstone.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rs.yunstone.R;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ScreenUtil;

public class AvatarBehavior extends CoordinatorLayout.Behavior<View> {
    private int size=-1;
    private int range=-1;
    private int titleHeight=-1;
    public AvatarBehavior() {
    }

    /**
     * Collapsed target for the avatar's vertical center: 25dp plus the status bar height.
     */
    int destY;
    public AvatarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        destY=DensityUtils.dp2px(context,25)+ScreenUtil.getStatusHeight(context);
    }

    int maxTranY;
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // Distance from the laid-out avatar center up to destY; for example, top 300, height 200
        // and destY 100 give 300.
        maxTranY=child.getTop()+child.getHeight()/2-destY;
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child,
                                   View dependency) {
        return dependency.getId()== R.id.swipe_target;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View avatar,
                                          View dependency) {
        // Read once, on the first change, because LsBehavior sets its offset only during its own
        // layout; the dependency must carry an LsBehavior or the cast fails.
        if(size==-1){
            CoordinatorLayout.Behavior<View> behavior = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams())
                    .getBehavior();
            LsBehavior cb= (LsBehavior) behavior;
            size =cb.getMaxOffset();
            titleHeight=cb.titleHeight;
            range=size-titleHeight;
            Log.e("AvatarBehavior","size="+size);
        }

        // With the pivot at the left edge's vertical center, scaling keeps the center's height, so
        // only the translation moves it up.
        avatar.setPivotX(0);
        avatar.setPivotY(avatar.getHeight()/2);
        if(dependency.getTop()<=titleHeight){
            avatar.setTranslationY(-maxTranY);
            avatar.setScaleX(0.5f);
            avatar.setScaleY(0.5f);
        }else if(dependency.getTop()>=size){
            avatar.setTranslationY(0);
            avatar.setScaleY(1f);
            avatar.setScaleX(1f);
        }else {
            // Example: size 630 and titleHeight 225 give range 405; with maxTranY 300 and content
            // top 427, h is 203 and d is 60900/405, cut to 150 by integer division. inRate is then
            // 0.5, so the avatar rises 150 and scales to 0.75.
            int h=Math.abs(dependency.getTop()-size);
            float d=(float) (h* maxTranY/range);
            float inRate=1-d/ maxTranY;
            avatar.setTranslationY(-(1-inRate)* maxTranY);
            avatar.setScaleX(0.5f+0.5f*inRate);
            avatar.setScaleY(0.5f+0.5f*inRate);
        }

        return true;
    }

}
