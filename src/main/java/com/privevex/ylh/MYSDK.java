/*
 * Puts the GCenterSDK game-center library and an HttpUtil backend behind one shared MYSDK object.
 * init stores the Activity and first asks HttpUtil to initialize. Only when that succeeds does it
 * initialize GCenterSDK, whose results arrive in sdkCallBack and are turned into the callbacks the
 * game registered through the setters. Login, reward video ads and withdrawal follow the same
 * path: a request goes to GCenterSDK or HttpUtil, and outcomes reach the stored callback objects.
 * The callbacks and the Activity live in fields of the single instance, so the setters and init
 * must run before the methods that use them.
 */
package com.privevex.ylh;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.privevex.ylh.callback.IAddCoinCallback;
import com.privevex.ylh.callback.IBannerCallback;
import com.privevex.ylh.callback.ICoinBalanceCallback;
import com.privevex.ylh.callback.IMYLoginCallback;
import com.privevex.ylh.callback.IMYResultCallback;
import com.privevex.ylh.callback.IPullGameDataCallback;
import com.privevex.ylh.callback.ISaveGameDataCallback;
import com.privevex.ylh.callback.ITimestampCallback;
import com.privevex.ylh.callback.IVideoAdCallback;
import com.privevex.ylh.callback.IWithDrawCallback;
import com.privevex.ylh.common.MYConstants;
import com.privevex.ylh.net.HttpUtil;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
public class MYSDK {

    /**
     * The JVM initializes this holder class on the first getInstance call and creates the single
     * MYSDK then; later calls return that same object.
     */
    private static class InnerInstance{
        private static MYSDK instance = new MYSDK();
    }

    private MYSDK(){

    }

    public static MYSDK getInstance() {
        return InnerInstance.instance;
    }

    /**
     * Receives the outcome of init: onSuccess once GCenterSDK reports 2000, and onFail for any
     * failure. init and sdkCallBack call it without a null check, so it must be set before init.
     */
    private IMYResultCallback mFoyoResultCallback;
    /**
     * sdkCallBack calls this without a null check for every login code except -2000 and 3000, so
     * it must be set before a login starts.
     */
    private IMYLoginCallback mLoginCallback;
    private ITimestampCallback mTimestampCallback;
    private ISaveGameDataCallback mSaveGameDataCallback;
    private IPullGameDataCallback mPullGameDataCallback;
    /**
     * Must be set before showRewardVideoAd, because every ad event calls it without a null check.
     */
    private IVideoAdCallback videoAdCallback;
    private IAddCoinCallback addCoinCallback;
    private ICoinBalanceCallback coinBalanceCallback;
    private IWithDrawCallback withDrawCallback;

    public void setLoginCallback(IMYLoginCallback callback) {
        mLoginCallback = callback;
    }

    public IMYLoginCallback getLoginCallback() {
        return mLoginCallback;
    }

    public void setFoyoResultCallback(IMYResultCallback callback){
        mFoyoResultCallback = callback;
    }

    public IMYResultCallback getFoyoResultCallback() {
        return mFoyoResultCallback;
    }

    public void setTimestampCallback(ITimestampCallback timestampCallback){
        mTimestampCallback = timestampCallback;
    }

    public ITimestampCallback getTimestampCallback() {
        return mTimestampCallback;
    }

    public void setSaveGameDataCallback(ISaveGameDataCallback saveGameDataCallback){
        mSaveGameDataCallback = saveGameDataCallback;
    }

    public ISaveGameDataCallback getSaveGameDataCallback(){
        return mSaveGameDataCallback;
    }

    public void setPullGameDataCallback(IPullGameDataCallback pullGameDataCallback) {
        mPullGameDataCallback = pullGameDataCallback;
    }

    public IPullGameDataCallback getPullGameDataCallback() {
        return mPullGameDataCallback;
    }

    public void setVideoAdCallback(IVideoAdCallback videoAdCallback) {
        this.videoAdCallback = videoAdCallback;
    }

    public IVideoAdCallback getVideoAdCallback() {
        return videoAdCallback;
    }

    public void setAddCoinCallback(IAddCoinCallback addCoinCallback) {
        this.addCoinCallback = addCoinCallback;
    }

    public IAddCoinCallback getAddCoinCallback() {
        return addCoinCallback;
    }

    public void setCoinBalanceCallback(ICoinBalanceCallback coinBalanceCallback) {
        this.coinBalanceCallback = coinBalanceCallback;
    }

    public ICoinBalanceCallback getCoinBalanceCallback(){
        return coinBalanceCallback;
    }

    public IWithDrawCallback getWithDrawCallback() {
        return withDrawCallback;
    }

    public void setWithDrawCallback(IWithDrawCallback withDrawCallback) {
        this.withDrawCallback = withDrawCallback;
    }

    /**
     * Set by init and handed to GCenterSDK for the splash ad, reward video, withdrawal
     * authorization and forced login; until init runs, those calls receive null.
     */
    private Activity mActivity;
    private IBannerCallback bannerCallback;

    public void setBannerCallback(IBannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    public IBannerCallback getBannerCallback() {
        return bannerCallback;
    }

    public Activity getActivity(){
        return mActivity;
    }

    /**
     * Built with the main Looper when the instance is created, so tasks posted through
     * runOnMainThread run on the UI thread whichever thread posts them.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * duration is the delay in milliseconds passed to Handler.postDelayed.
     */
    public void runOnMainThread(Runnable task, long duration) {
        if (null != mainThreadHandler) {
            mainThreadHandler.postDelayed(task, duration);
        }
    }

    public void runOnMainThread(Runnable task) {
        if (null != mainThreadHandler) {
            mainThreadHandler.post(task);
        }
    }

    /**
     * mActivity is stored first because sdkCallBack later shows the splash ad with it. If the
     * HttpUtil step fails, GCenterSDK is never initialized, and HttpUtil's code and message go
     * straight to the result callback.
     */
    public void init(final Activity activity){
        mActivity = activity;
        HttpUtil.getInstance().requestInit(new IMYResultCallback() {
            @Override
            public void onSuccess() {
                GCenterSDK.getInstance().init(activity, sdkCallBack);
            }

            @Override
            public void onFail(int code, String msg) {
                MYSDK.this.getFoyoResultCallback().onFail(code,msg);
            }
        });
    }

    /**
     * Turns GCenterSDK status codes into calls on the game's registered callbacks.
     */
    IGCCallBack sdkCallBack = new IGCCallBack() {
        @Override
        public void initCallBack(int code, String msg) {
            // 2000 means success: the game gets onSuccess first, then the splash ad is shown. 2001
            // passes GCenterSDK's code and message through. Any other code is reported as -1 with
            // a fixed unknown-error message.
            if(code == 2000){
                MYSDK.this.getFoyoResultCallback().onSuccess();//初始化回调
                //获取splash广告进行展示
                GCenterSDK.getInstance().showSplashAd(mActivity, new IGCViewStateListener() {
                    @Override
                    public void hide(View view, String msg) {

                    }

                    @Override
                    public void show(View view, String msg) {

                    }
                });
            }else if(code == 2001){
                MYSDK.this.getFoyoResultCallback().onFail(code,msg);
            }else{
                MYSDK.this.getFoyoResultCallback().onFail(-1,"未知错误");
            }


        }

        @Override
        public void loginCallBack(int code, String msg, GCUserInfo gcUserInfo) {
            // -2000 returns without notifying any callback.
            if(code == -2000){
                return;
            }
            // 3000 is a successful login: the user info goes to HttpUtil.requestBind, and the
            // login callback is not called here. Codes 3001 to 3004 and any other code reach
            // onLoginFail with -1 and a fixed message per code, and GCenterSDK's own code and msg
            // are dropped; for example, 3003 gives -1 with the network-error text.
            if(code == 3000){
                HttpUtil.getInstance().requestBind(gcUserInfo);

            }else if(code == 3001){
                MYSDK.getInstance().getLoginCallback().onLoginFail(-1,"登录失败");
            }else if(code == 3002){
                MYSDK.getInstance().getLoginCallback().onLoginFail(-1,"初始化未完成");
            }else if(code == 3003){
                MYSDK.getInstance().getLoginCallback().onLoginFail(-1,"网络异常");
            }else if(code == 3004){
                MYSDK.getInstance().getLoginCallback().onLoginFail(-1,"服务器返回异常");
            }else{
                MYSDK.getInstance().getLoginCallback().onLoginFail(-1,"未知错误");
            }

        }

        @Override
        public void logoutCallBack(int code, String msg) {

        }

        @Override
        public void exitCallBack(int code, String msg) {

        }
    };

    /**
     * Each GCenterSDK ad event goes to videoAdCallback after the adapter's own handling runs
     * through super. Load failure and playback error both end in onError, so the game cannot tell
     * them apart by which method is called.
     */
    public void showRewardVideoAd(){
        RewardVideoOption rewardVideoOption = new RewardVideoOption();
        rewardVideoOption.index = "index";//可根据实际情况，自定义标识
        GCenterSDK.getInstance().showRewardVideoAd(mActivity, rewardVideoOption,new AdRewardVideoCallBackAdapter(){
            @Override
            public void onAdLoadStart() {
                super.onAdLoadStart();
                MYSDK.getInstance().getVideoAdCallback().onADWillLoad(); //视频加载开始
            }

            @Override
            public void onAdLoadSuccess() {
                super.onAdLoadSuccess();
                MYSDK.getInstance().getVideoAdCallback().onADLoad(); //视频加载成功
            }

            @Override
            public void onAdLoadFailure(String msg) {
                super.onAdLoadFailure(msg);
                MYSDK.getInstance().getVideoAdCallback().onError(msg); //视频加载失败回调
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                MYSDK.getInstance().getVideoAdCallback().onADWillShow(); //激励视频展示回调
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                MYSDK.getInstance().getVideoAdCallback().onADClose();//激励视频关闭回调
            }

            @Override
            public void onAdError(String msg) {
                super.onAdError(msg);
                MYSDK.getInstance().getVideoAdCallback().onError(msg);//激励视频异常回调
            }

            @Override
            public void onAdComplete() {
                super.onAdComplete();
                //激励视频播放完成回调
                MYSDK.getInstance().getVideoAdCallback().onVideoComplete();
            }
        });
    }

    /**
     * Passes both strings unchanged to HttpUtil and returns nothing to the caller.
     */
    public void submitData(String gameData,String uuid){
        HttpUtil.getInstance().requestSubmitData(gameData,uuid);
    }
    
    /**
     * The result arrives in sdkCallBack.loginCallBack; a 3002 there is reported with the
     * initialization-not-finished message.
     */
    public void guestLogin(){
        GCenterSDK.getInstance().login();
    }

    public void saveGameData(String gameData) {
        HttpUtil.getInstance().requestSaveGameData(gameData);
    }

    public void readGameData() {
        HttpUtil.getInstance().requestPullGameData();
    }

    public void timeStamp() {
        HttpUtil.getInstance().requestTimestamp();
    }

    /**
     * amount stays a String on its way to HttpUtil; no parsing or range check happens here.
     */
    public void addCoin(String amount, String uuid) {
        HttpUtil.getInstance().requestAddCoin(amount,uuid);
    }

    public void coinBalance() {
        HttpUtil.getInstance().requestCoinBalance();
    }

    /**
     * Withdrawal has two steps: GCenterSDK must authorize first, and only on success is the
     * HttpUtil request sent with the same three ids. On failure withDrawCallback hears nothing;
     * the message is logged and taskKey is kept in the shared MYConstants.qkey.
     */
    public void withDraw(final String taskKey, final String serverId, final String roleId){
        GCenterSDK.getInstance().authWithdraw(mActivity, 20000, 1, new IAuthCallback() {
            @Override
            public void success(int code, String msg, HashMap<String, String> hashMap) {
                HttpUtil.getInstance().requestWithDraw(taskKey,serverId,roleId);

            }

            @Override
            public void failure(int code, String msg) {
                Log.i("MYSDK",msg);
                MYConstants.qkey = taskKey;
            }
        });
    }

    /**
     * Unlike guestLogin, this passes the stored Activity and a fixed login-type string to
     * forceLogin.
     */
    public void wxLogin(){
        GCenterSDK.getInstance().forceLogin(mActivity,"force_wechat_login");
    }

    /**
     * uuid becomes the report's info type and jsonObject's toString text its extension; a null
     * jsonObject throws NullPointerException before anything is reported.
     */
    public void gdtCommonSubmitData(String uuid, JSONObject jsonObject){
        GCReportInfo info = new GCReportInfo.Builder()
                .setInfoType(uuid)
                .setExtension(jsonObject.toString())
                .build();
        GCenterSDK.getInstance().reportInfo(info);
    }

    public void exitGame(){
        GCenterSDK.getInstance().exitGame();
    }

    /**
     * Both strings are passed unchanged to GCenterSDK.
     */
    public void setGameHotFixedVersion(String hotfixedversion, String gdtid){
        GCenterSDK.getInstance().setGameHotFixedVersion(hotfixedversion,gdtid);
    }

    public void logout(){
        GCenterSDK.getInstance().logout();
    }

    private int videoLoadCount = 0;
    private int videoLoadFailedCount = 0;//激励视频加载失败总数
    private boolean isVideoShowSuccess = true;//激励视频是否展示成功
    public void loadVideoAd() {

    }


    public void UMSubmitData(Activity activity, String params){


    }

    public void gdtCommonSubmitData(String params){

    }
}
