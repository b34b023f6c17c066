/*
 * Switches text colour with the selected state. setTextColorSelector parses two colour strings and
 * falls back to app colour resources when parsing fails. The setSelected override then applies the
 * matching colour.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rs.yunstone.R;

public class WebSelectorTextView extends TextView {

    /**
     * Both are 0 (fully transparent) until setTextColorSelector runs.
     */
    int normalColor;
    int checkedColor;

    public WebSelectorTextView(Context context) {
        super(context);
    }

    public WebSelectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebSelectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebSelectorTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTextColorSelector(String normalColor, String checkedColor) {
        this.normalColor = getColor(normalColor, true);
        this.checkedColor = getColor(checkedColor, false);

        setSelected(false);
    }

    private int getColor(String color, boolean isNormal) {
        // parseColor accepts forms such as "#ff0000" or "red". It throws on unknown or null
        // strings, and the catch covers both.
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            // The isNormal flag picks which resource colour replaces an unparseable string.
            if (isNormal) {
                return getResources().getColor(R.color.navigation_text_default_color);
            } else {
                return getResources().getColor(R.color.navigation_text_checked_color);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // super runs first, so the state change is recorded before the colour is swapped.
        if (selected) {
            setTextColor(checkedColor);
        } else {
            setTextColor(normalColor);
        }
    }
}
