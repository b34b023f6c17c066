/*
 * Agreement prompt dialog that recolors the user-agreement and privacy-policy titles in its layout
 * text and makes them clickable, each opening its page through WebViewHelper. Cancel and confirm
 * each call their own optional listener and then dismiss. Both listeners share the
 * OnConfirmClickListener type and are read at click time, so they can be set after construction.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rs.yunstone.R;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.util.ScreenUtil;

public class PDialog extends Dialog {

    private OnConfirmClickListener onConfirmClickListener;
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener onCancelClickListener;
    public void setOnCancelClickListener(OnConfirmClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public PDialog(Context context) {
        this(context, R.style.dialog_style);
        init(context);
    }

    private PDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_p, null);
        // The width is 152/187 of the screen, e.g. 1080 * 152 = 164160, / 187 = 877 px.
        int width=ScreenUtil.getScreenWidth(context)*152/187;
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only outside touches are blocked. The back key can still cancel the dialog, and that
        // path calls neither listener.
        setCanceledOnTouchOutside(false);

        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvMessage = view.findViewById(R.id.tvMessage);

        tvMessage.getPaint().setFakeBoldText(true);

        //让协议链接可点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String t1 = tvContent.getText().toString();
        // A transparent highlight hides the background that LinkMovementMethod draws on a tapped
        // span.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        // The span ranges come from the last occurrence of each bracketed title. Each title is six
        // characters long, so each end is its start + 6. The text must contain both titles,
        // because a missing one gives -1 and setSpan then throws on the range.
        int s4 = t1.lastIndexOf("《用户协议》");
        int e4 = s4 + "《用户协议》".length();
        int s5 = t1.lastIndexOf("《隐私政策》");
        int e5 = s5 + "《隐私政策》".length();

        SpannableStringBuilder style = new SpannableStringBuilder(t1);
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#177CF9"));
        ForegroundColorSpan mForegroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#177CF9"));
        // Two separate color span objects are needed, because setting the same span object again
        // only moves it to the new range.
        style.setSpan(mForegroundColorSpan, s4, e4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(mForegroundColorSpan2, s5, e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {//设置可点击内容
            @Override
            public void onClick(View view) {
                WebViewHelper.newWeb(context, PathUtil.getHtmlUrl("/content/vue/static-page/user-agreement.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, s4, e4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {//设置可点击内容
            @Override
            public void onClick(View view) {
                WebViewHelper.newWeb(context, PathUtil.getHtmlUrl("/content/vue/static-page/privacy-policy.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, s5, e5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span-built text replaces the plain layout text. Taps reach onClick only because
        // LinkMovementMethod was set above.
        tvContent.setText(style);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.getPaint().setFakeBoldText(true);
        tvCancel.setOnClickListener(v -> {
            if(onCancelClickListener !=null){
                onCancelClickListener.onClick();
            }
            this.dismiss();
        });

        TextView sure = view.findViewById(R.id.tvSure);
        sure.getPaint().setFakeBoldText(true);
        sure.setOnClickListener(v -> {
            if(onConfirmClickListener !=null){
                onConfirmClickListener.onClick();
            }
            this.dismiss();
        });
    }

    public interface OnConfirmClickListener {
        public void onClick();
    }
}
