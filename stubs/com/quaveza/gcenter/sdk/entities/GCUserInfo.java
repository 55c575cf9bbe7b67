/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 */
package com.quaveza.gcenter.sdk.entities;

public class GCUserInfo {

    /** "guest" or "wechat". */
    public String platform;

    /** Identifies the player to the game server. */
    public String ticket;
}
