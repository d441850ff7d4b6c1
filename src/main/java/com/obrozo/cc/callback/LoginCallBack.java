/*
 * Callback for a login outcome, given as an integer code plus a message.
 */
package com.obrozo.cc.callback;

public interface LoginCallBack {

    void onSuccess(int code,String msg);

    void onFailed(int code,String msg);
}
