package com.privevex.ylh.callback;

import org.json.JSONObject;

/**
 * Result of pulling saved game data; -1 means the request itself failed.
 */
public interface IPullGameDataCallback {

    /**
     * @param data the server's "data" object
     */
    void onSuccess(JSONObject data);

    void onFail(int code, String msg);
}
