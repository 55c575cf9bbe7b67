/*
 * Builds and sends the SDK's server requests through a lazily created singleton that owns one
 * NoHttp queue. Most request methods fill a TreeMap with fixed game and channel fields plus a
 * Unix-seconds timestamp, sign it with MD5Util over the map and a per-endpoint key, and pass it to
 * add. add checks the network, adds device headers and tags the request with its what code. For
 * most requests an HTTP 200 body goes to a ParseResult method, and any other outcome sends -1 to
 * the matching MYSDK callback. requestBind stores the returned token and userid, which the later
 * balance, coin and game-data requests send back.
 */
package com.privevex.ylh.net;

import android.util.Log;

import com.privevex.ylh.MYSDK;
import com.privevex.ylh.callback.IMYResultCallback;
import com.privevex.ylh.common.MYConstants;
import com.privevex.ylh.ui.MYApplication;
import com.privevex.ylh.util.DeviceUtil;
import com.privevex.ylh.util.MD5Util;
import com.privevex.ylh.util.MYBase64Encoding;
import com.privevex.ylh.util.MYLogUtil;
import com.privevex.ylh.util.MYToastUtil;
import com.privevex.ylh.util.MYUtils;
import com.privevex.ylh.util.NetworkUtils;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HttpUtil {

    /**
     * One queue of five worker threads serves every request, so cancelAll and cancelBySign act
     * across all endpoints.
     */
    private RequestQueue queue;

    private static volatile HttpUtil instance;
    /**
     * Filled only by a bind reply with status 200 and read by the balance, coin and game-data
     * requests. It is null before the first bind, and "" if that reply had no data object.
     */
    String userid;
    /**
     * Set together with userid from the same bind reply and sent back as the token param.
     */
    String token;

    private HttpUtil() {
        // 创建RequestQueue对象(5个线程)
        queue = NoHttp.newRequestQueue(5);

    }

    /**
     * Double-checked locking: the volatile field lets a thread that skips the synchronized block
     * still see a fully constructed instance.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Single gate for every request. With no network it shows a toast and calls onFailed(-1, null)
     * at once without queueing, which is why every listener checks response for null. Otherwise it
     * adds the device id and version headers, sets what as the cancel sign so cancelBySign(what)
     * can drop the request, and hands it to the queue, which later calls the listener.
     */
    private <T> void add(int what, Request<T> request, OnResponseListener responseListener) {
        if (!NetworkUtils.isNetworkAvailable(MYApplication.sContext)) {
            netErrorTip();
            if (responseListener != null) {
                responseListener.onFailed(-1, null);
            }
            return;
        }
        request.addHeader("Sdk-Puid", DeviceUtil.getDeviceUuid());
        request.addHeader("Sdk-Version", "1.0");
        // 添加签名, 以后用签名来取消请求
        request.setCancelSign(what);
        // 将请求添加到请求队列。
        queue.add(what, request, responseListener);
    }

    /**
     * 根据签名取消队列中的请求。
     */
    public void cancelBySign(Object sign) {
        // Cancels requests whose sign equals the given value; since add uses the what code as
        // sign, passing 25 drops pending save-game-data requests.
        queue.cancelBySign(sign);
    }

    /**
     * 取消所有请求。
     */
    public void cancelAll() {
        queue.cancelAll();
    }

    /**
     * Copies each map entry into the request headers; a null map leaves the request unchanged.
     */
    public <T> void addHeader(Request<T> request, HashMap<String, String> headers) {
        if (headers == null) {
            return;
        }

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue());
        }
    }

    private void netErrorTip() {
        MYToastUtil.showNormalToast("网络异常，请稍后重试");
    }


    //请求时间戳
    public void requestTimestamp() {
        // Posts to the timestamp URL with no params or sign under what code 33. The body is parsed
        // by ParseResult.parseTimestamp, and any failure goes to the timestamp callback as -1.
        add(33, new StringRequest(MYConstants.TIMESTAMPURL, RequestMethod.POST), new OnResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.d("timestamp result : " + response.get());
                // Only status 200 is parsed; any other status that reaches onSucceed is reported
                // the same way as a transport failure.
                if (response.getHeaders().getResponseCode() == 200) {
                    ParseResult.parseTimestamp(response.get().toString());
                } else {
                    MYSDK.getInstance().getTimestampCallback().onFail(-1, "net error");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                // response is null when add found no network, so the body is only logged when a
                // response exists.
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYSDK.getInstance().getTimestampCallback().onFail(-1, "net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }


    //初始化
    public void requestInit(final IMYResultCallback callback) {
        // Unix seconds as a decimal string: 1700000000123 ms divides to 1700000000, giving
        // "1700000000".
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String packageName = MYUtils.getPackageName();

        Request<String> request = new StringRequest(MYConstants.INITURL, RequestMethod.POST);
        TreeMap<String, String> params = new TreeMap<>();
        // game_id and channel_id are the same fixed strings in each signed request below, so a
        // change must be made in each builder.
        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("plt", "1");
        params.put("tm", timestamp);
        params.put("ver", "v1");
        params.put("package", "com.xikeedi.fwxxl");
        // psign is the MD5 of package name, timestamp, app signature and key joined without
        // separators. It is put before sign, so it is part of the map that sign is derived from.
        params.put("psign", MD5Util.encode(packageName + timestamp + MYUtils.getSign() + "YOUR_INIT_SIGN_KEY"));
        // sign is derived from the map as it stands here, so it must be the last entry put; a
        // param put after this line would be sent but not included in the sign's input.
        params.put("sign", MD5Util.encodeTreeMap(params, "YOUR_INIT_SIGN_KEY"));

        request.add(params);

        // Uses what code 17. The caller's callback gets the parsed result from
        // ParseResult.parseInit, or onFail(-1, "net error") for a non-200 status, no network or a
        // transport failure.
        add(17, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.d("init result : " + response.get());
                if (response.getHeaders().getResponseCode() == 200) {
                    ParseResult.parseInit(response.get().toString(), callback);
                } else {
                    callback.onFail(-1, "net error");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                callback.onFail(-1, "net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    //微信登录注册
    public void requestBind(GCUserInfo info) {
        // Exchanges the GCUserInfo ticket for the server's token and userid. The ticket goes as
        // channel_token, channel_uid is sent empty, and the platform is wrapped in channel_ext.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        Request<String> request = new StringRequest(MYConstants.BINDURL, RequestMethod.POST);
        TreeMap<String, String> params = new TreeMap<>();
        // For example, platform wx gives the JSON text {"platform":"wx"}.
        String channel_ext = String.format("{\"platform\":\"%s\"}",info.platform);
        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("plt", "1");
        params.put("channel_uid", "");
        params.put("channel_token", info.ticket);
        params.put("tm", timestamp);
        params.put("ver", "v2");
        params.put("channel_ext", channel_ext);
        // Signed with the same key as the save and pull game-data requests, and sent under what
        // code 18.
        params.put("sign", MD5Util.encodeTreeMap(params, "YOUR_GAME_DATA_SIGN_KEY"));
        request.add(params);

        add(18, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.d("bind result : " + response.get());
                if (response.getHeaders().getResponseCode() == 200) {

                    // parseBind delivers the result to the SDK, and the body is parsed a second
                    // time here only to keep token and userid for later calls. A reply with no
                    // data object sets both to "", and a non-200 status leaves the previous values
                    // in place.
                    ParseResult.parseBind(response.get().toString());
                    BaseResponse baseResponse = new BaseResponse(response.get().toString());
                    token = baseResponse.optString("token");
                    userid = baseResponse.optString("userid");

                } else {
                    // Failures on this path use onLoginFail rather than onFail.
                    MYSDK.getInstance().getLoginCallback().onLoginFail(-1, "net error");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYSDK.getInstance().getLoginCallback().onLoginFail(-1, "net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }


    //查询余额
    public void requestCoinBalance() {
        // Asks for the coin balance of MYConstants.sUserName, authenticated by the token and
        // userid kept from requestBind; server_id and role_id are sent empty.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        Request<String> request = new StringRequest(MYConstants.BALANCE_COIN_URL, RequestMethod.POST);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("plt", "1");
        params.put("username", MYConstants.sUserName);
        params.put("server_id", "");
        params.put("role_id", "");
        params.put("token", token);
        params.put("userid", userid);
        params.put("tm", timestamp);
        params.put("ver", "v2");
        // The coin key is shared with requestAddCoin.
        params.put("sign", MD5Util.encodeTreeMap(params, "YOUR_COIN_SIGN_KEY"));

        request.add(params);

        // Uses what code 22. Results go to ParseResult.parseCoinBalance; failures go to the coin
        // balance callback with -1 and a server-error message instead of "net error".
        add(22, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.d("balance coin result : " + response.get());
                if (response.getHeaders().getResponseCode() == 200) {
                    ParseResult.parseCoinBalance(response.get().toString());
                } else {
                    MYSDK.getInstance().getCoinBalanceCallback().onFail(-1, "服务器错误");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYSDK.getInstance().getCoinBalanceCallback().onFail(-1, "服务器错误");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    //提现
    public void requestWithDraw(String qkey, String serverId, String roleId) {
        // Requests a withdrawal for the caller's qkey, server and role. channel_ext carries the
        // GCenterSDK tk and tuid as a JSON string, so tk a and tuid b give {"tk":"a","tuid":"b"}.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        Request<String> request = new StringRequest(MYConstants.WITHDRAW_URL, RequestMethod.POST);
        TreeMap<String, String> params = new TreeMap<>();

        String channel_ext = String.format("{\"tk\":\"%s\",\"tuid\":\"%s\"}", GCenterSDK.getInstance().getTk(), GCenterSDK.getInstance().getTUid());
        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("plt", "1");
        // username here carries the userid from the bind reply, whereas the other requests send
        // MYConstants.sUserName; token is not sent.
        params.put("username", userid);
        params.put("server_id", serverId);
        params.put("qkey", qkey);
        params.put("is_test", "0");
        params.put("role_id", roleId);
        params.put("channel_ext", channel_ext);
        params.put("tm", timestamp);
        params.put("ver", "v1");
        // Uses its own withdraw key and ver v1, unlike the v2 coin and game-data requests.
        params.put("sign", MD5Util.encodeTreeMap(params, "YOUR_WITHDRAW_SIGN_KEY"));

        request.add(params);

        // Uses what code 24. Failures go to the withdraw callback, the same callback WxLogin uses
        // for its errors.
        add(24, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.d("requestWithDraw result : " + response.get());
                if (response.getHeaders().getResponseCode() == 200) {
                    ParseResult.parseWithDraw(response.get().toString());
                } else {
                    MYSDK.getInstance().getWithDrawCallback().onFail(-1, "net error");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYSDK.getInstance().getWithDrawCallback().onFail(-1, "net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    //这里有个问题当客户端退出登录注销登录时userid可能会没有
    public void requestSaveGameData(String data) {
        // Uploads data unchanged as the gamedata param, together with the bind token and userid.
        // It is signed with the game-data key under what code 25.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        Request<String> request = new StringRequest(MYConstants.SAVE_GAME_DATA_URL, RequestMethod.POST);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("plt", "1");
        params.put("username", MYConstants.sUserName);
        params.put("server_id", "");
        params.put("userid", userid);
        params.put("role_id", "");
        params.put("gamedata", data);
        params.put("token", token);
        params.put("tm", timestamp);
        params.put("ver", "v2");
        params.put("sign", MD5Util.encodeTreeMap(params, "YOUR_GAME_DATA_SIGN_KEY"));

        request.add(params);

        add(25, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.e("save game data result : " + response.get());
                if (response.getHeaders().getResponseCode() == 200) {
                    // Result handling is left to ParseResult.parseSaveGameData; only non-200 and
                    // transport failures reach the save callback here.
                    ParseResult.parseSaveGameData(response.get().toString());
                } else {
                    MYSDK.getInstance().getSaveGameDataCallback().onFail(-1, "net error");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYSDK.getInstance().getSaveGameDataCallback().onFail(-1, "net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    //下载存档
    public void requestPullGameData() {

        //这一串数字是表示请求的时间
        String timestamp = System.currentTimeMillis() / 1000 + "";

        // Sends the same params and key as requestSaveGameData, except gamedata. It uses what code
        // 32, and results go to ParseResult.parsePullGameData.
        Request<String> request = new StringRequest(MYConstants.PULL_GAME_DATA_URL, RequestMethod.POST);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("plt", "1");
        params.put("username", MYConstants.sUserName);
        params.put("server_id", "");
        params.put("role_id", "");
        params.put("userid", userid);
        params.put("token", token);
        params.put("tm", timestamp);
        params.put("ver", "v2");
        params.put("sign", MD5Util.encodeTreeMap(params, "YOUR_GAME_DATA_SIGN_KEY"));
        request.add(params);

        add(32, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.e("pull game data result : " + response.get());
                if (response.getHeaders().getResponseCode() == 200) {
                    ParseResult.parsePullGameData(response.get().toString());
                } else {
                    MYSDK.getInstance().getPullGameDataCallback().onFail(-1, "net error");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYSDK.getInstance().getPullGameDataCallback().onFail(-1, "net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    //游戏数据管理（提交数据）
    public void requestSubmitData(String evt, String t) {

        // Reports an event evt with value t. Unlike the other builders it sends a GET, omits plt
        // and sign, and adds the device uuid as puid.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        TreeMap<String, String> params = new TreeMap<>();

        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("username", MYConstants.sUserName);
        params.put("server_id", "");
        params.put("role_id", "");
        params.put("evt", evt);
        params.put("t", t);
        params.put("puid", DeviceUtil.getDeviceUuid());
        params.put("ver", "v2");
        params.put("tm", timestamp);

        String transdata = "";
        try {
            // The params are turned into an ordered string and encoded with a key by
            // MYBase64Encoding. The result goes as transdata next to the same params in plain
            // form.
            transdata = MYBase64Encoding.encode(MD5Util.getOrderedStringParanFromTreeMap(params), "YOUR_SUBMIT_DATA_KEY");
        } catch (UnsupportedEncodingException e1) {
            // On an encoding failure transdata stays "" and the request is still sent.
            e1.printStackTrace();
        }
        Request<String> request = new StringRequest(MYConstants.SUBMIT_DATA_URL, RequestMethod.GET);
        request.add("transdata",transdata);
        request.add(params);
        add(34, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            // The outcome is only logged; no SDK callback is told of success or failure.
            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.e("requestSubmitData result : " + response.get());
                response.getHeaders().getResponseCode();
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYLogUtil.e("requestSubmitData failed : net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    //增加余额
    public void requestAddCoin(String amount, String orderId) {

        // Credits amount coins to MYConstants.sUserName, sending orderId as reason, with the bind
        // token and userid. It is signed with the coin key under what code 19.
        String timestamp = System.currentTimeMillis() / 1000 + "";

        Request<String> request = new StringRequest(MYConstants.ADD_COIN_URL, RequestMethod.POST);
        TreeMap<String, String> params = new TreeMap<>();

        params.put("game_id", "5123");
        params.put("channel_id", "1099");
        params.put("plt", "1");
        params.put("username", MYConstants.sUserName);
        params.put("server_id", "");
        params.put("reason", orderId);
        params.put("role_id", "");
        params.put("coin", amount);
        params.put("token", token);
        params.put("userid", userid);
        params.put("tm", timestamp);
        params.put("ver", "v2");
        params.put("sign", MD5Util.encodeTreeMap(params, "YOUR_COIN_SIGN_KEY"));

        request.add(params);

        add(19, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.d("add coin result : " + response.get());
                if (response.getHeaders().getResponseCode() == 200) {
                    // parseAddCoin reports the outcome; non-200 and transport failures go to the
                    // add coin callback as -1.
                    ParseResult.parseAddCoin(response.get().toString());
                } else {
                    MYSDK.getInstance().getAddCoinCallback().onFail(-1, "net error");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                if (response != null) {
                    Log.e("MYSDK", "http onFailed : response = " + response.get());
                }
                MYSDK.getInstance().getAddCoinCallback().onFail(-1, "net error");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * GETs the given URL exactly as passed, with no params or sign, under what code 119. The body
     * is only logged, and a failure produces no log or callback.
     */
    public void requestAccessToken(String url) {

        Request<String> request = new StringRequest(url, RequestMethod.GET);
        add(119, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response response) {
                MYLogUtil.d("requestAccessToken result : " + response.get());
            }

            @Override
            public void onFailed(int what, Response response) {
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
