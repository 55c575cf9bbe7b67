/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 */
package com.quaveza.gcenter.sdk.ads.options;

public class RewardVideoOption {

    public String index;
}
