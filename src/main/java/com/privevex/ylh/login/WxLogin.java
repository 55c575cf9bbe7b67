/*
 * Starts WeChat sign-in through the Tencent open SDK. initWx stores the context and a registered
 * API handle in static fields. loginWx must run after it: it checks that the WeChat client is
 * installed, then sends a SendAuth request with the fixed scope and state. Errors go to the SDK's
 * withdraw callback, -4 when not initialized and -3 when the client is missing.
 */
package com.privevex.ylh.login;

import android.content.Context;

import com.privevex.ylh.MYSDK;
import com.privevex.ylh.util.MYLogUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLogin {

    public static IWXAPI api;


    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String SCOPE = "snsapi_userinfo";
    public static final String STATE = "tgqcm";
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    public static Context mContext;

    public static void initWx(Context context) {
        mContext = context;
        // The static field keeps this handle and loginWx uses it. The second handle below is made
        // without an app ID, is local, and is dropped after registering.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);

        // 将该app注册到微信.最后不要验证返回也行
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(APP_ID);
    }

    public static IWXAPI getApi() {
        return api;
    }


    public static void loginWx() {
        MYLogUtil.e("执行微信登录方法");
        if (mContext == null) {
            MYSDK.getInstance().getWithDrawCallback().onFail(-4, "微信没有初始化");
            return;
        }
        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            MYSDK.getInstance().getWithDrawCallback().onFail(-3, "您还未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.scope = SCOPE;
            /**用于保持请求和回调的状态，授权请求后原样带回给第三方。
             该参数可用于防止 csrf 攻击（跨站请求伪造攻击），
             建议第三方带上该参数，可设置为简单的随机数加 session 进行校验
             */
            req.state = STATE;
            api.sendReq(req);
        }
    }

}
