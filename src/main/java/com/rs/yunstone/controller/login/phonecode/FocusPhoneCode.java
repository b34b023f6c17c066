/*
 * Four-box code input. The constructor inflates the layout and fixes each box's next and previous
 * neighbour once, in a loop. A text watcher moves focus forward whenever a box has text, and a key
 * listener moves focus back on delete in an empty box.
 */
package com.rs.yunstone.controller.login.phonecode;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.rs.yunstone.databinding.FocusPhoneCodeBinding;

/**
 * Four-box code input (layout focus_phone_code): typing a character in a box moves the focus to
 * the next box, and deleting in an empty box moves it back.
 */
public class FocusPhoneCode extends RelativeLayout {

    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public FocusPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        FocusPhoneCodeBinding binding = FocusPhoneCodeBinding.inflate(LayoutInflater.from(context), this, true);
        final EditText[] boxes = {binding.etCode1, binding.etCode2, binding.etCode3, binding.etCode4};
        for (int i = 0; i < boxes.length; i++) {
            // The last box has no next box, so typing there leaves the focus in place. The first
            // box has no previous box, so delete there is left to the box itself.
            final EditText next = i + 1 < boxes.length ? boxes[i + 1] : null;
            final EditText previous = i > 0 ? boxes[i - 1] : null;
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires on any non-empty text, including text set from code, so filling a box
                    // also moves the focus forward.
                    if (s.length() > 0 && next != null) next.requestFocus();
                }
            });
            boxes[i].setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is checked, so one press moves the focus once rather than
                    // again on key up. For example, delete in an empty box 3 focuses box 2 but
                    // doesn't clear it, and returning true consumes the key.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && ((EditText) v).length() == 0 && previous != null) {
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
