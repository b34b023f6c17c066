package com.rs.yunstone.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a phone number grouped 3-4-4, as ZpPhoneEditText does: setText("13812345678")
 * shows "138 1234 5678". Text that is not all digits (spaces aside) is shown as given.
 */
public class PhoneTextView extends TextView {

    public PhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null) {
            String number = text.toString().replace(" ", "");
            if (!number.isEmpty() && TextUtils.isDigitsOnly(number)) text = ZpPhoneEditText.format(number);
        }
        super.setText(text, type);
    }
}
