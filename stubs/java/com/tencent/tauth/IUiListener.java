// Stand-in for the QQ Connect SDK (com.tencent.tauth): only what this app calls.
package com.tencent.tauth;

/** Receives the outcome of a QQ share. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
