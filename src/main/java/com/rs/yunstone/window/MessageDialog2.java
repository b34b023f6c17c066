/*
 * Full-width dialog showing a main text plus up to three optional lines, with a close icon that
 * only dismisses and a confirm button that calls an optional listener before dismissing. Each
 * optional line is shown only when its text is non-empty, so the one-text constructor yields just
 * the main text. Texts are stored before init runs because init reads them. The listener is read
 * at click time and may be set later.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class MessageDialog2 extends Dialog {

    OnConfirmClickListener mOnConfirmClickListener;

    public void setOnConsignmentConfirmClickListener(OnConfirmClickListener onConsignmentConfirmClickListener) {
        this.mOnConfirmClickListener = onConsignmentConfirmClickListener;
    }

    /**
     * content3 to content5 stay null unless the five-argument constructor sets them.
     */
    String content,content3,content4,content5;
    public MessageDialog2(Context context, String content) {
        this(context, R.style.dialog_style);
        this.content = content;
        init(context);
    }

    public MessageDialog2(Context context, String content,String content3,String content4,String content5) {
        this(context, R.style.dialog_style);
        this.content = content;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        init(context);
    }

    private MessageDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message3, null);
        int width=ScreenUtil.getScreenWidth(context)*260/260;
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);

        LinearLayout llParent= view.findViewById(R.id.llParent);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvContent3 =  view.findViewById(R.id.tvContent3);
        TextView tvContent4 =  view.findViewById(R.id.tvContent4);
        TextView tvContent5 =  view.findViewById(R.id.tvContent5);

        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_cg);

        // TextUtils.isEmpty is true for both null and an empty string, and either one hides the
        // row with GONE, which also frees its space. For example, passing an empty string for
        // content4 hides only that line.
        if(!TextUtils.isEmpty(content3)){
            tvContent3.setVisibility(View.VISIBLE);
        }else{
            tvContent3.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(content4)){
            tvContent4.setVisibility(View.VISIBLE);
        }else{
            tvContent4.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(content5)){
            tvContent5.setVisibility(View.VISIBLE);
        }else{
            tvContent5.setVisibility(View.GONE);
        }
        // Texts are set on hidden rows too, and a null text shows as empty.
        tvContent.setText(content);
        tvContent3.setText(content3);
        tvContent4.setText(content4);
        tvContent5.setText(content5);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // The close icon dismisses without calling the listener.
        View cancel = view.findViewById(R.id.ivCancel);
        cancel.setOnClickListener(view1 -> this.dismiss());

        View sure = view.findViewById(R.id.tvSure);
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
