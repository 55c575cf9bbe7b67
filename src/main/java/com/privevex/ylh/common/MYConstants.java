package com.privevex.ylh.common;

public class MYConstants {

    /**
     * The game server's base address, set with the system property "ylh.server".
     */
    public static final String BASE_URL = System.getProperty("ylh.server", "http://localhost:18090");

    /**
     * Every endpoint is built from BASE_URL, so all requests go to the same host.
     */
    public static final String INITURL = BASE_URL + "/sdk/init";
    public static final String BINDURL = BASE_URL + "/user/bind";
    public static final String TIMESTAMPURL = BASE_URL + "/sdk/timestamp";
    public static final String SAVE_GAME_DATA_URL = BASE_URL + "/gamedata/save";
    public static final String PULL_GAME_DATA_URL = BASE_URL + "/gamedata/pull";
    public static final String ADD_COIN_URL = BASE_URL + "/coin/add";
    public static final String BALANCE_COIN_URL = BASE_URL + "/coin/balance";
    public static final String WITHDRAW_URL = BASE_URL + "/coin/withdraw";
    public static final String SUBMIT_DATA_URL = BASE_URL + "/data/submit";

    /** Task key of a withdrawal whose authorisation failed. */
    public static String qkey;

    /** Username of the logged-in player, from the bind answer. */
    public static String sUserName;
}
