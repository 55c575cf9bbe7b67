/*
 * Drives MYSDK end to end under Robolectric, with the GCenterSDK stub and the local GameServer
 * answering, and checks the lines GameCallbacks records. Each test gets a new recorder registered
 * in setUp and a new Activity. Tests avoid relying on what an earlier test left behind: saved data
 * and event names embed nanoTime, and balances are read before adding. Some tests call sdkCallBack
 * or WxLogin directly to feed codes the stubs never send.
 */
package com.privevex.ylh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.privevex.ylh.common.MYConstants;
import com.privevex.ylh.login.WxLogin;
import com.quaveza.gcenter.sdk.GCenterSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MYSDKTest {

    /**
     * JUnit makes a new instance per test method, so lines start empty for every test.
     */
    private final GameCallbacks game = new GameCallbacks();
    private final MYSDK sdk = MYSDK.getInstance();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        GameCallbacks.server();
        game.register();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * init waits for "init ok" only, so an init failure times out here. The login wait uses "login
     * " with its space, so it takes either an ok or a fail line, and callers check which one
     * arrived.
     */
    private String initAndLogin() {
        sdk.init(activity);
        game.await("init ok");
        sdk.guestLogin();
        return game.await("login ");
    }

    /**
     * Parses from the first '{'. For example, "save ok {"a":1}" yields {"a":1}. A line with no
     * brace makes indexOf return -1, and substring then throws.
     */
    private static JSONObject data(String line) throws Exception {
        return new JSONObject(line.substring(line.indexOf('{')));
    }

    private static long coins(String line) throws Exception {
        return data(line).getLong("coin");
    }

    @Test
    public void initThenGuestLoginBindsThePlayer() {
        String login = initAndLogin();
        // Expects the username MYConstants holds after login, followed by exactly the guest
        // platform JSON as ext.
        assertTrue(login, login.startsWith("login ok " + MYConstants.sUserName + " {\"platform\":\"guest\"}"));
    }

    @Test
    public void wxLoginBindsAnotherPlayer() {
        initAndLogin();
        String guest = MYConstants.sUserName;
        sdk.wxLogin();
        // sUserName must change, meaning the WeChat login is expected to bind a different player
        // than the guest one.
        assertTrue(game.await("login ").endsWith("{\"platform\":\"wechat\"}"));
        assertNotEquals(guest, MYConstants.sUserName);
    }

    @Test
    public void initAndLoginCodesFromGCenter() {
        // Calls the SDK's GCenter listener directly. The list below expects 2001 to pass its own
        // text through, 2002 to become -1 未知错误, and only 2000 to count as success.
        sdk.sdkCallBack.initCallBack(2001, "busy");
        sdk.sdkCallBack.initCallBack(2002, "other");
        sdk.sdkCallBack.initCallBack(2000, "ok");
        // Each of 3001 to 3004 is expected to map to its own fixed message with code -1. The
        // unknown 3999 and -2000 are expected to fall to 未知错误, and "sdk text" never appears.
        for (int code : new int[] {3001, 3002, 3003, 3004, 3999, -2000}) {
            sdk.sdkCallBack.loginCallBack(code, "sdk text", null);
        }
        assertEquals(Arrays.asList("init fail 2001 busy", "init fail -1 未知错误", "init ok",
                "login fail -1 登录失败", "login fail -1 初始化未完成", "login fail -1 网络异常",
                "login fail -1 服务器返回异常", "login fail -1 未知错误"), game.lines);
    }

    @Test
    public void passThroughsReachGCenter() {
        initAndLogin();
        sdk.setGameHotFixedVersion("1.0.7", "gdt-42");
        // The stub keeps the values in public fields, so they can be read back directly.
        assertEquals("1.0.7", GCenterSDK.getInstance().hotFixedVersion);
        assertEquals("gdt-42", GCenterSDK.getInstance().gdtId);
        sdk.exitGame();
        sdk.logout();
        // Expects MYSDK.logout to reach the stub, whose getTk returns null once its user is
        // cleared.
        assertNull(GCenterSDK.getInstance().getTk());
    }

    @Test
    public void rewardVideoEventsInOrder() {
        sdk.showRewardVideoAd();
        // The stub plays all five ad events in one posted task, so waiting for exactly five lines
        // is enough to compare the order.
        GameCallbacks.await(() -> game.lines.size() == 5);
        assertEquals(Arrays.asList("video willLoad", "video load", "video willShow", "video complete", "video close"),
                game.lines);
    }

    @Test
    public void savedDataIsReadBack() throws Exception {
        initAndLogin();
        // nanoTime makes this save differ from any earlier one, so reading back a stale save would
        // fail the assertion.
        String data = "{\"level\":" + System.nanoTime() + "}";
        sdk.saveGameData(data);
        game.await("save ok");
        sdk.readGameData();
        assertEquals(data, data(game.await("pull ok")).getString("gamedata"));
    }

    @Test
    public void addedCoinsRaiseTheBalance() throws Exception {
        initAndLogin();
        sdk.coinBalance();
        // Reads the balance first instead of assuming zero, because the player may already hold
        // coins from earlier calls.
        long before = coins(game.await("balance ok"));
        sdk.addCoin("30", "order-1");
        assertEquals(before + 30, coins(game.await("addCoin ok")));
        sdk.coinBalance();
        assertEquals(before + 30, coins(game.await("balance ok")));
    }

    @Test
    public void timestampIsTheServerTime() throws Exception {
        sdk.timeStamp();
        String line = game.await("timestamp ok");
        long timestamp = data(line).getLong("timestamp");
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - timestamp) < 60);
    }

    @Test
    public void withDrawPaysOutRefusesOverdraftAndNeedsAuthorisation() throws Exception {
        initAndLogin();
        sdk.addCoin("50", "order-2");
        long coins = coins(game.await("addCoin ok"));
        sdk.withDraw("task-1", "20", "13800000000");
        // For example, if the account held nothing before, coins is 50 and withdrawing 20 should
        // leave 30.
        assertEquals(coins - 20, coins(game.await("withDraw ok")));
        // Asking for the whole pre-withdrawal balance now exceeds what is left (coins - 20), so
        // the server's 1003 refusal is expected word for word.
        sdk.withDraw("task-2", String.valueOf(coins), "13800000000");
        assertEquals("withDraw fail 1003 not enough coins", game.await("withDraw"));

        sdk.logout();
        sdk.withDraw("task-3", "1", "13800000000");
        // qkey taking "task-3" shows that withDraw ran. The extra idle then delivers any posted
        // authorisation answer before checking that no line was recorded.
        GameCallbacks.await(() -> "task-3".equals(MYConstants.qkey));
        ShadowLooper.idleMainLooper();
        assertTrue(game.lines.isEmpty());
    }

    @Test
    public void submitDataReachesTheServer() throws Exception {
        String event = "level_up_" + System.nanoTime();
        sdk.submitData(event, "7");
        // Wraps the IOException that server() declares, so the lambda fits BooleanSupplier.
        GameCallbacks.await(() -> {
            try {
                return GameCallbacks.server().events.contains(event);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void adReportGoesToGCenter() throws Exception {
        sdk.gdtCommonSubmitData("uuid-1", new JSONObject().put("ecpm", 12));
        // The asserts follow without any wait, so the report is expected to reach the stub
        // synchronously.
        assertEquals("uuid-1", GCenterSDK.getInstance().reportInfo.infoType);
        assertEquals("{\"ecpm\":12}", GCenterSDK.getInstance().reportInfo.extension);
    }

    @Test
    public void runOnMainThreadRunsOnTheMainThreadAfterTheDelay() throws Exception {
        boolean[] ran = new boolean[2];
        // Posts from a worker thread so that runOnMainThread has to hand the tasks over to the
        // main looper. ran[0] records whether the first task really ran there.
        Thread worker = new Thread(() -> {
            sdk.runOnMainThread(() -> ran[0] = Looper.myLooper() == Looper.getMainLooper());
            sdk.runOnMainThread(() -> ran[1] = true, 1000);
        });
        worker.start();
        worker.join();
        // Runs only the tasks due now: the immediate task runs, while the one delayed 1000 ms
        // stays queued.
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
        assertFalse(ran[1]);
        // Advancing the main looper's clock by one second makes the delayed task due, and it runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ran[1]);
    }

    @Test
    public void wxLoginNeedsInitAndWeChat() {
        // Before initWx the failure is expected with code -4. After initWx, the test device is
        // expected to lack the WeChat client, giving -3. The test awaits both on the withDraw
        // callback.
        WxLogin.loginWx();
        assertEquals("withDraw fail -4 微信没有初始化", game.await("withDraw"));
        WxLogin.initWx(activity);
        WxLogin.loginWx();
        assertEquals("withDraw fail -3 您还未安装微信客户端", game.await("withDraw"));
    }
}
