// Stand-in for the Umeng push SDK (com.umeng.message): only what this app calls.
package com.umeng.message;

/** Told the device token when push registration succeeds, or why it failed. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
