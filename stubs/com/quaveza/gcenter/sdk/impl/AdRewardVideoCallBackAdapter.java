/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 */
package com.quaveza.gcenter.sdk.impl;

public class AdRewardVideoCallBackAdapter {

    public void onAdLoadStart() {
    }

    public void onAdLoadSuccess() {
    }

    public void onAdLoadFailure(String msg) {
    }

    public void onAdShow() {
    }

    public void onAdComplete() {
    }

    public void onAdClose() {
    }

    public void onAdError(String msg) {
    }
}
