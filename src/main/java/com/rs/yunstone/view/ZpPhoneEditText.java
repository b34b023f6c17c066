package com.rs.yunstone.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Phone number input that groups the digits 3-4-4 with spaces as they are typed, so an 11-digit
 * number reads "138 1234 5678" (13 characters). getPhoneText() gives the number without spaces.
 */
public class ZpPhoneEditText extends EditText {

    private boolean mFormatting;

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) return;
                String formatted = format(s.toString().replace(" ", ""));
                if (formatted.contentEquals(s)) return;
                // The cursor keeps the number of non-space characters before it.
                int end = getSelectionEnd();
                int kept = end < 0 ? formatted.length() : s.subSequence(0, end).toString().replace(" ", "").length();
                mFormatting = true;
                s.replace(0, s.length(), formatted);
                mFormatting = false;
                int cursor = 0;
                for (int seen = 0; cursor < formatted.length() && seen < kept; cursor++) {
                    if (formatted.charAt(cursor) != ' ') seen++;
                }
                setSelection(Math.min(cursor, length()));
            }
        });
    }

    public String getPhoneText() {
        return getText().toString().replace(" ", "");
    }

    /**
     * Puts a space after the 3rd and the 7th character: "13812345678" gives "138 1234 5678".
     */
    static String format(String number) {
        StringBuilder sb = new StringBuilder(number);
        if (sb.length() > 7) sb.insert(7, ' ');
        if (sb.length() > 3) sb.insert(3, ' ');
        return sb.toString();
    }
}
