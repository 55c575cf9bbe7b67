/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.sdk.entities.GCUserInfo;

public interface IGCCallBack {

    void initCallBack(int code, String msg);

    void loginCallBack(int code, String msg, GCUserInfo userInfo);

    void logoutCallBack(int code, String msg);

    void exitCallBack(int code, String msg);
}
