/*
 * Shows a title and a content line from the consignment message layout as a dialog as wide as the
 * screen, with the second content line hidden. The constructor wires both buttons, and the confirm
 * action comes from a listener that is set separately.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.databinding.DialogConsignmentMessageBinding;
import com.rs.yunstone.util.ScreenUtil;

/**
 * Confirm dialog with a title and a content line. Cancel only dismisses; confirm runs the listener,
 * then dismisses.
 */
public class SureDialog extends Dialog {

    OnConfirmClickListener mOnConfirmClickListener;

    /**
     * The listener is read on click, so it may be set after construction.
     */
    public void setOnConsignmentConfirmClickListener(OnConfirmClickListener onConsignmentConfirmClickListener) {
        this.mOnConfirmClickListener = onConsignmentConfirmClickListener;
    }

    public SureDialog(Context context, String title, String content) {
        super(context, R.style.dialog_style);
        DialogConsignmentMessageBinding binding = DialogConsignmentMessageBinding.inflate(LayoutInflater.from(context));
        // Screen width times 260 over 260 equals the full screen width, so 1080 px stays 1080; the
        // height wraps the content.
        int width = ScreenUtil.getScreenWidth(context) * 260 / 260;
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A touch outside cancels the dialog the same way the cancel button does, without calling
        // the listener.
        setCanceledOnTouchOutside(true);

        binding.tvMessage.setText(title);
        binding.tvContent.setText(content);
        binding.tvContent2.setVisibility(View.GONE);

        binding.tvCancel.setOnClickListener(v -> this.dismiss());
        binding.tvSure.setOnClickListener(v -> {
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onClick();
            }
            this.dismiss();
        });
    }

    public interface OnConfirmClickListener {
        void onClick();
    }
}
