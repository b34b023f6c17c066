package com.rs.yunstone.util;

import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    public static <T> T get(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.get(index);
    }
}
