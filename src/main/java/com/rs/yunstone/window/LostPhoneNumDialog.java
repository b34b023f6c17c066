/*
 * Confirmation dialog with a cancel button that only dismisses and a confirm button that runs an
 * optional listener and then dismisses. The three-argument constructor can create the confirm
 * button disabled. The listener is read at click time, so it may be set after construction.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class LostPhoneNumDialog extends Dialog {

    OnConfirmClickListener mOnConfirmClickListener;
    String title;
    /**
     * Defaults to true. In the three-argument constructor the initializer runs during the
     * this(...) call, so the later assignment overrides it before init reads it.
     */
    boolean confirmEnable=true;

    public void setOnConsignmentConfirmClickListener(OnConfirmClickListener onConsignmentConfirmClickListener) {
        this.mOnConfirmClickListener = onConsignmentConfirmClickListener;
    }

    private LostPhoneNumDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LostPhoneNumDialog(Context context,String title) {
        this(context, R.style.dialog_style);
        this.title = title;
        init(context);
    }

    public LostPhoneNumDialog(Context context,String title,boolean confirmEnable){
        this(context,R.style.dialog_style);
        this.title = title;
        this.confirmEnable=confirmEnable;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lost_phonenum, null);
        // 60/75 is four fifths of the screen width, e.g. 1080 * 60 / 75 = 864 px.
        int width=ScreenUtil.getScreenWidth(context)*60/75;
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);

        View cancel = view.findViewById(R.id.tvCancel);
        cancel.setOnClickListener(view12 -> this.dismiss());

        View sure = view.findViewById(R.id.tvSure);
        sure.setEnabled(confirmEnable);
        // The listener is called first and dismiss follows, so the dialog closes even when no
        // listener is set.
        sure.setOnClickListener(view1 -> {
            if (mOnConfirmClickListener!=null) {
                mOnConfirmClickListener.onClick();
            }
            this.dismiss();
        });
    }

    public interface OnConfirmClickListener {
        void onClick();
    }

}
