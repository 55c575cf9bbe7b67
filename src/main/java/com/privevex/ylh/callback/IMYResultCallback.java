/*
 * Told that init succeeded, or given the server's failure code and message.
 */
package com.privevex.ylh.callback;

public interface IMYResultCallback {

    void onSuccess();

    void onFail(int code, String msg);
}
