/*
 * Contract for objects that build the view used as an indicator.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.view.View;

/**
 * IndicatorShape：创建指示器视图
 */

public interface IndicatorShape {

    View buildIndicator(Context context);

}
