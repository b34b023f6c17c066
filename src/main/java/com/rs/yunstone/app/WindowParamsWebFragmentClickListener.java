/*
 * Click listener that holds the pickers, text views, buttons, list, fragment and range-date params
 * captured when it was built. On each click it hands all of them, plus the clicked view, to a
 * static method of WindowParamsWebFragment, which does the actual work.
 */
package com.rs.yunstone.app;

import android.view.View;
import android.widget.TextView;

import com.rs.yunstone.model.RangeDateDialogParams;
import com.rs.yunstone.view.WheelPicker;

import java.util.ArrayList;

public final class WindowParamsWebFragmentClickListener implements View.OnClickListener {
    public WindowParamsWebFragmentClickListener(View view, ArrayList list, WheelPicker picker, WheelPicker secondPicker, WheelPicker thirdPicker, WindowParamsWebFragment fragment, TextView startText, TextView endText, View confirmView, View cancelView, RangeDateDialogParams params) {
        this.view = view;
        this.list = list;
        this.picker = picker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.fragment = fragment;
        this.startText = startText;
        this.endText = endText;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        // The eleven captured values are passed in constructor order with the clicked view v
        // appended last, so the static method's parameter order must keep matching this call.
        WindowParamsWebFragment._lambda$LvpEopHaPJex_eCC6nff5yYVRg0(this.view, this.list, this.picker, this.secondPicker, this.thirdPicker, this.fragment, this.startText, this.endText, this.confirmView, this.cancelView, this.params, v);
    }

    public final View view;
    public final ArrayList list;
    public final WheelPicker picker;
    public final WheelPicker secondPicker;
    public final WheelPicker thirdPicker;
    public final WindowParamsWebFragment fragment;
    public final TextView startText;
    public final TextView endText;
    public final View confirmView;
    public final View cancelView;
    public final RangeDateDialogParams params;
}
