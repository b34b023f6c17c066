package com.rs.yunstone.util;

import android.text.Editable;

public final class InputUtil {
    private InputUtil() {
    }

    /**
     * Deletes every occurrence of the given strings from s in place, e.g. spaces and line breaks
     * typed or pasted into a single-line field. Meant to be called from afterTextChanged.
     */
    public static void limit(Editable s, String... removed) {
        if (s == null || removed == null) return;
        for (String r : removed) {
            if (r == null || r.isEmpty()) continue;
            int i;
            while ((i = s.toString().indexOf(r)) >= 0) {
                s.delete(i, i + r.length());
            }
        }
    }
}
