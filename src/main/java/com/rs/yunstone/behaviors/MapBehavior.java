/*
 * Repositions a child view whenever the llMoving view changes: the child's top is computed from
 * llMoving's top and the parent height, then saved so a later layout restores it. Vertical nested
 * scrolls are accepted.
 */
package com.rs.yunstone.behaviors;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.rs.yunstone.R;
import com.rs.yunstone.util.DensityUtils;
import com.rs.yunstone.util.ScreenUtil;

public class MapBehavior extends CoordinatorLayout.Behavior {

    private int sinceDirectionChange;
    private Activity context;
    public MapBehavior() {
    }

    public MapBehavior(Context context, AttributeSet attrs) {
        super(context,attrs);
        // The context must be an Activity; it is cast here and used for the navigation bar checks.
        this.context = (Activity) context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId()== R.id.llMoving;
    }

    private int saveTop=-1;
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        if(saveTop!=-1){
            ViewCompat.offsetTopAndBottom(child,saveTop);
        }else {
            ViewCompat.offsetTopAndBottom(child,0);
        }
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int below = dependency.getTop();

        int abve = 0;
        //判断是否存在底部导航栏
        if(ScreenUtil.navigationBarExist(context)){
            abve = ScreenUtil.getNavigationBarHeight(context);
        }
        int h = parent.getHeight()- DensityUtils.dp2px(child.getContext(),172);
        if(ScreenUtil.navigationBarExist(context)){
            h = h + ScreenUtil.getNavigationBarHeight(context);
        }
        // Adding the bar height to h and subtracting abve cancel out, so newTop is (parent height
        // - 172dp - llMoving top)/2; for example, 2000px, 516px and 1200px give 142.
        int newTop = (h -below-abve)/2;

        // The offset puts the child's top at -newTop (here -142) whatever its previous top was, so
        // the child moves down as llMoving moves down.
        int d = -child.getTop()-newTop;
        ViewCompat.offsetTopAndBottom(child, d);


        saveTop=child.getTop();
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        if((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0){
            return true;
        }else {
            return false;
        }
    }
}
