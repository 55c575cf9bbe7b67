/*
 * Turns each server answer string into one callback call through the shared report helper.
 * BaseResponse decides success, then either the data object or the code and message go to the
 * callback. Every parse method except parseInit fetches its callback from the MYSDK singleton at
 * the moment the answer is parsed, so that callback must be registered before then; parseInit
 * takes its callback as an argument. parseBind also stores the username in MYConstants before
 * telling the login callback.
 */
package com.privevex.ylh.net;

import com.google.gson.Gson;
import com.privevex.ylh.MYSDK;
import com.privevex.ylh.callback.IAddCoinCallback;
import com.privevex.ylh.callback.ICoinBalanceCallback;
import com.privevex.ylh.callback.IMYLoginCallback;
import com.privevex.ylh.callback.IMYResultCallback;
import com.privevex.ylh.callback.IPullGameDataCallback;
import com.privevex.ylh.callback.ISaveGameDataCallback;
import com.privevex.ylh.callback.ITimestampCallback;
import com.privevex.ylh.callback.IWithDrawCallback;
import com.privevex.ylh.common.MYConstants;
import com.privevex.ylh.model.LoginResult;

import org.json.JSONObject;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Reads the server's answers ({"code": 1 on success, "message", "data"}) and reports them to the
 * matching MYSDK callback: success with the data, failure with the server's code and message.
 */
public class ParseResult {

    /**
     * Exactly one of the two consumers runs per answer: the success one with the data object, or
     * the failure one with code and message.
     */
    private static void report(String json, Consumer<JSONObject> onSuccess, BiConsumer<Integer, String> onFail) {
        BaseResponse response = new BaseResponse(json);
        if (response.isSuccess()) {
            onSuccess.accept(response.getData());
        } else {
            onFail.accept(response.getCode(), response.getMessage());
        }
    }

    public static void parseInit(String json, IMYResultCallback callback) {
        // The data object is dropped, since IMYResultCallback.onSuccess takes no arguments.
        report(json, data -> callback.onSuccess(), callback::onFail);
    }

    public static void parseBind(String json) {
        IMYLoginCallback callback = MYSDK.getInstance().getLoginCallback();
        report(json, data -> {
            // Gson maps the data object onto LoginResult by field name. The username is stored
            // before onLoginSuccess so the callback can already read MYConstants.sUserName.
            LoginResult result = new Gson().fromJson(data.toString(), LoginResult.class);
            MYConstants.sUserName = result.username;
            callback.onLoginSuccess(result);
        }, callback::onLoginFail);
    }

    public static void parseTimestamp(String json) {
        ITimestampCallback callback = MYSDK.getInstance().getTimestampCallback();
        report(json, callback::onSuccess, callback::onFail);
    }

    public static void parseSaveGameData(String json) {
        ISaveGameDataCallback callback = MYSDK.getInstance().getSaveGameDataCallback();
        report(json, callback::onSuccess, callback::onFail);
    }

    public static void parsePullGameData(String json) {
        IPullGameDataCallback callback = MYSDK.getInstance().getPullGameDataCallback();
        report(json, callback::onSuccess, callback::onFail);
    }

    public static void parseAddCoin(String json) {
        IAddCoinCallback callback = MYSDK.getInstance().getAddCoinCallback();
        report(json, callback::onSuccess, callback::onFail);
    }

    public static void parseCoinBalance(String json) {
        ICoinBalanceCallback callback = MYSDK.getInstance().getCoinBalanceCallback();
        report(json, callback::onSuccess, callback::onFail);
    }

    public static void parseWithDraw(String json) {
        IWithDrawCallback callback = MYSDK.getInstance().getWithDrawCallback();
        report(json, callback::onSuccess, callback::onFail);
    }
}
