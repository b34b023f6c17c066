/*
 * Shows one message from the exit message layout as a screen-wide dialog, with the block number
 * line hidden. Cancel, confirm and a touch outside all close it, and only confirm calls the
 * listener, before the dialog is dismissed.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.yunstone.R;
import com.rs.yunstone.databinding.DialogExitMessageBinding;
import com.rs.yunstone.util.ScreenUtil;

/**
 * Confirm dialog with one message, for leaving something. Cancel only dismisses; confirm runs the
 * listener, then dismisses.
 */
public class SureExitDialog extends Dialog {

    OnConfirmClickListener mOnConfirmClickListener;

    /**
     * The listener is read on click, so it may be set after construction.
     */
    public void setOnConsignmentConfirmClickListener(OnConfirmClickListener onConsignmentConfirmClickListener) {
        this.mOnConfirmClickListener = onConsignmentConfirmClickListener;
    }

    public SureExitDialog(Context context, String message) {
        super(context, R.style.dialog_style);
        DialogExitMessageBinding binding = DialogExitMessageBinding.inflate(LayoutInflater.from(context));
        // Multiplying by 260 and then dividing by 260 leaves the screen width unchanged, so a 720
        // px screen gives a 720 px dialog.
        int width = ScreenUtil.getScreenWidth(context) * 260 / 260;
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);

        binding.tvMessage.setText(message);
        binding.tvBlockNo.setVisibility(View.GONE);

        binding.tvCancel.setOnClickListener(v -> this.dismiss());
        binding.tvSure.setOnClickListener(v -> {
            if (mOnConfirmClickListener != null) {
                mOnConfirmClickListener.onClick();
            }
            // Dismissal comes after the listener, so the listener runs while the dialog is still
            // showing; if the listener throws, the dialog stays open.
            this.dismiss();
        });
    }

    public interface OnConfirmClickListener {
        void onClick();
    }
}
