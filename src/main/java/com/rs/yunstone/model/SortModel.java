/*
 * Pairs a second-level classification item with its index letter, plus selection and disable
 * flags, for an alphabetical list.
 */
package com.rs.yunstone.model;

import android.text.TextUtils;

public class SortModel {

    public SecondClassifyData data;
    public String letter;

    public boolean selected;
    public boolean disable;

    public SortModel(String letter, SecondClassifyData data) {
        super();
        this.letter = letter;
        this.data = data;
    }

    /**
     * Returns the whole letter string, unlike getLetter.
     */
    public String getLetters() {
        return letter;
    }

    /**
     * Returns the first character only, so "ABC" gives "A". A null or empty letter gives "", so
     * charAt is never called on an empty string.
     */
    public String getLetter() {
        if (TextUtils.isEmpty(letter)) {
            return "";
        }

        return String.valueOf(letter.charAt(0));
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public SecondClassifyData getData() {
        return data;
    }

    public void setData(SecondClassifyData data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

}
