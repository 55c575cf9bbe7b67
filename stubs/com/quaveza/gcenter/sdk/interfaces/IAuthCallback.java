/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 */
package com.quaveza.gcenter.sdk.interfaces;

import java.util.HashMap;

public interface IAuthCallback {

    void success(int code, String msg, HashMap<String, String> result);

    void failure(int code, String msg);
}
