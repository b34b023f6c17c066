/*
 * Full-width message dialog with one or two texts, a cancel area that only dismisses, and a
 * confirm button that calls an optional listener before dismissing. Each constructor stores its
 * texts before init runs, because init reads them to decide which text views to fill. The listener
 * is looked up when the button is clicked, so setting it after construction still takes effect.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

/**
 * Message dialog that shows message, or content and content2; the two-text constructor leaves message null.
 */
public class MessageDialog extends Dialog {

    OnConfirmClickListener mOnConfirmClickListener;

    public void setOnConsignmentConfirmClickListener(OnConfirmClickListener onConsignmentConfirmClickListener) {
        this.mOnConfirmClickListener = onConsignmentConfirmClickListener;
    }

    String message;
    String content,content2;
    public MessageDialog(Context context, String message) {
        this(context, R.style.dialog_style);
        this.message = message;
        init(context);
    }

    public MessageDialog(Context context, String content,String content2) {
        this(context, R.style.dialog_style);
        this.content = content;
        this.content2 = content2;
        init(context);
    }

    private MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message2, null);
        // 260/260 makes the width the full screen width.
        int width=ScreenUtil.getScreenWidth(context)*260/260;
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);

        LinearLayout llParent= view.findViewById(R.id.llParent);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvContent2 =  view.findViewById(R.id.tvContent2);

        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_cg);
        // With the content/content2 constructor, message is null and both texts are shown instead.
        if (content != null || content2 != null) {
            tvContent.setText(content);
            tvContent2.setText(content2);
        } else {
            // Here tvContent keeps its layout text and only tvContent2 changes. If both texts
            // passed to the two-text constructor are null, this branch runs as well and TextView
            // shows the null message as empty.
            tvContent2.setText(message);
        }


        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        View cancel = view.findViewById(R.id.llCancel);
        cancel.setOnClickListener(view1 -> this.dismiss());

        View sure = view.findViewById(R.id.tvSure);
        // Confirm calls the listener first and then dismisses, and it dismisses even when no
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
