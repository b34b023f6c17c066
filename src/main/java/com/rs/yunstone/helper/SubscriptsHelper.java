/*
 * Lets a view receive a ViewItem and update its badge from it.
 */
package com.rs.yunstone.helper;

import com.rs.yunstone.model.ViewItem;

/**
 * 设置未读消息标签
 */

public interface SubscriptsHelper {
    void setSubscripts(ViewItem viewItem);
}
