/*
 * Takes the end compound drawable out of the layout's drawables at construction and keeps it as
 * the clear icon. updateClearIcon puts the icon back in the right slot, or removes it, after every
 * text edit and focus change. onTouchEvent treats a finger lift over that slot as a request to
 * clear. The left, top and bottom drawables are kept as they are.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties it. The icon is the layout's drawableEnd/drawableRight, or the platform's clear icon.
 */
public class ClearEditText extends EditText {

    private final Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Relative drawables (drawableStart/End) are taken over as left/right ones, which the
        // icon toggling below sets.
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] absolute = getCompoundDrawables();
        // A relative end drawable wins over drawableRight. If neither exists the platform icon is
        // used, so mClearDrawable always has a value after this.
        Drawable end = relative[2] != null ? relative[2] : absolute[2];
        if (end == null) end = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        mClearDrawable = end;
        // setCompoundDrawables uses the drawable's bounds as they are, so they must be set here
        // for the icon to have a size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Empties the right slot for now; updateClearIcon decides whether the icon goes back.
        setCompoundDrawables(relative[0] != null ? relative[0] : absolute[0], absolute[1], null, absolute[3]);
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including the setText("") from a tap on the icon, which
                // therefore hides the icon again.
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Needs both focus and non-empty text: text with the focus elsewhere shows no icon.
        boolean show = hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // During the superclass constructor the final field is still null, so the update is
        // skipped until it is assigned.
        if (mClearDrawable != null) updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the band between the text area's right end (width minus total right
        // padding) and the plain right padding, which is where the drawable and its padding sit.
        // The y position is not checked, and the check only passes while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight() && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            // Consuming the up event stops the base class from treating it as a tap on the text.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
