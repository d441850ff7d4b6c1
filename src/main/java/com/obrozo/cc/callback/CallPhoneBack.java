/*
 * Callback for a phone operation's success or failure message and each integer status change.
 */
package com.obrozo.cc.callback;

public interface CallPhoneBack {

    void onSuccess(String msg);
    void onFailed(String msg);

    void watchPhoneStatus(int phoneStatus);
}
