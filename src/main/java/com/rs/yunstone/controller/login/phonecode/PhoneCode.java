/*
 * Mirrors one hidden text field into six display boxes. Every edit rewrites all the boxes from the
 * full text and then notifies the listener, so the boxes keep no state of their own.
 */
package com.rs.yunstone.controller.login.phonecode;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.yunstone.databinding.PhoneCodeBinding;

/**
 * Six-digit SMS code input (layout phone_code): one hidden EditText takes the typing, and the six
 * boxes show its characters, the underline of the next box to fill being selected. Each change is
 * reported with onInput, and the complete code with onSucess.
 */
public class PhoneCode extends RelativeLayout {

    /**
     * The six boxes. Their count is the code length that counts as complete.
     */
    private final TextView[] codeViews;
    /**
     * Underline for each box, at the same index as codeViews. Both arrays must stay the same
     * length, since showCode walks them together.
     */
    private final View[] lines;
    private OnInputListener onInputListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        PhoneCodeBinding binding = PhoneCodeBinding.inflate(LayoutInflater.from(context), this, true);
        codeViews = new TextView[]{binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4, binding.tvCode5, binding.tvCode6};
        lines = new View[]{binding.v1, binding.v2, binding.v3, binding.v4, binding.v5, binding.v6};
        // Starts with the boxes empty and the first underline selected, before any typing.
        showCode("");
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                showCode(code);
                // The boxes are updated even when no listener is set.
                if (onInputListener == null) return;
                // Only a length of exactly six reports the code. Shorter text, including an
                // emptied field, reports onInput.
                if (code.length() == codeViews.length) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Selects the box after the last character. With "123" the box at index 3 is selected;
            // with six characters no index equals 6, so none is.
            lines[i].setSelected(i == code.length());
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
