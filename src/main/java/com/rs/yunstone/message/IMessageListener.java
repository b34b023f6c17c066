/*
 * Receives each decoded chat message that ReadTask dispatches on the Android main thread.
 */
package com.rs.yunstone.message;

import com.rs.yunstone.message.models.LsMessage;

public interface IMessageListener {

    void onP2PMessageReceived(LsMessage message);
}
