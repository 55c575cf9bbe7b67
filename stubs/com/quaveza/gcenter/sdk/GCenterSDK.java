/*
 * Stand-in for the GCenter ad and sign-in SDK (not served here): just enough for MYSDK to run.
 * It signs in one player per platform for this install, plays ads as a fixed run of events and
 * answers on the main thread.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

import java.util.HashMap;
import java.util.UUID;

public class GCenterSDK {

    private static final GCenterSDK instance = new GCenterSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String installId = UUID.randomUUID().toString();
    private IGCCallBack callBack;
    private GCUserInfo user;

    /** The last report and hot-fix values handed in, kept as given. */
    public GCReportInfo reportInfo;
    public String hotFixedVersion;
    public String gdtId;

    public static GCenterSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, IGCCallBack callBack) {
        this.callBack = callBack;
        mainHandler.post(() -> callBack.initCallBack(2000, "init success"));
    }

    public void showSplashAd(Activity activity, IGCViewStateListener listener) {
        mainHandler.post(() -> {
            listener.show(null, "splash");
            listener.hide(null, "splash");
        });
    }

    public void login() {
        login("guest");
    }

    public void forceLogin(Activity activity, String type) {
        login("wechat");
    }

    private void login(String platform) {
        GCUserInfo info = new GCUserInfo();
        info.platform = platform;
        info.ticket = platform + "-" + installId;
        user = info;
        mainHandler.post(() -> callBack.loginCallBack(3000, "login success", info));
    }

    public void logout() {
        user = null;
        mainHandler.post(() -> callBack.logoutCallBack(0, "logout"));
    }

    public void exitGame() {
        mainHandler.post(() -> callBack.exitCallBack(0, "exit"));
    }

    public void setGameHotFixedVersion(String hotFixedVersion, String gdtId) {
        this.hotFixedVersion = hotFixedVersion;
        this.gdtId = gdtId;
    }

    public void showRewardVideoAd(Activity activity, RewardVideoOption option, AdRewardVideoCallBackAdapter listener) {
        mainHandler.post(() -> {
            listener.onAdLoadStart();
            listener.onAdLoadSuccess();
            listener.onAdShow();
            listener.onAdComplete();
            listener.onAdClose();
        });
    }

    public void authWithdraw(Activity activity, int amount, int type, IAuthCallback callback) {
        final boolean loggedIn = user != null;
        mainHandler.post(() -> {
            if (loggedIn) {
                callback.success(0, "authorised", new HashMap<>());
            } else {
                callback.failure(-1, "not logged in");
            }
        });
    }

    public void reportInfo(GCReportInfo info) {
        reportInfo = info;
    }

    public String getTk() {
        return user == null ? null : user.ticket;
    }

    public String getTUid() {
        return user == null ? null : installId;
    }
}
