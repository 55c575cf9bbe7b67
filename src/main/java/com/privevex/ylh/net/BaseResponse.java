/*
 * Parses a JSON reply of the form {code, message, data} once, in the constructor, and exposes its
 * parts; isSuccess means code equals 1.
 */
package com.privevex.ylh.net;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {

    private int code = 0;
    private String message;
    private JSONObject objectData;

    public BaseResponse(String json) {
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable text leaves code at -1 and message and data null, so isSuccess is false.
            code = -1;
        }
        if (object != null) {
            // A reply without code gets 0, which also counts as failure.
            code = object.optInt("code");
            message = object.optString("message");
            objectData = object.optJSONObject("data");
        }

    }

    public boolean isSuccess() {
        return code == 1;
    }

    public JSONObject getData() {
        return objectData;
    }

    /**
     * With no data object both opt methods return defaults, "" and 0, never null.
     */
    public String optString(String key) {
        return getData() == null ? "" : getData().optString(key);
    }

    public int optInt(String key) {
        return getData() == null ? 0 : getData().optInt(key);
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
