package com.rs.yunstone.util;

import android.text.Editable;

public final class InputUtil {
    private InputUtil() {
    }

    /**
     * Keeps the given strings (e.g. spaces and line breaks) off both ends of s, in place: one
     * typed at the end or pasted at the start is deleted, while one between other characters
     * stays (such as the spaces ZpPhoneEditText puts between the digit groups). Meant to be
     * called from afterTextChanged.
     */
    public static void limit(Editable s, String... removed) {
        if (s == null || removed == null) return;
        boolean changed = true;
        while (changed) {
            changed = false;
            for (String r : removed) {
                if (r == null || r.isEmpty()) continue;
                if (s.toString().startsWith(r)) {
                    s.delete(0, r.length());
                    changed = true;
                }
                if (s.toString().endsWith(r)) {
                    s.delete(s.length() - r.length(), s.length());
                    changed = true;
                }
            }
        }
    }
}
