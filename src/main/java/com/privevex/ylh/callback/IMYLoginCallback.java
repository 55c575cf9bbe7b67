/*
 * Receives a bind result: the parsed LoginResult, or the server's code and message.
 */
package com.privevex.ylh.callback;

import com.privevex.ylh.model.LoginResult;

public interface IMYLoginCallback {

    void onLoginSuccess(LoginResult result);

    void onLoginFail(int code, String msg);
}
