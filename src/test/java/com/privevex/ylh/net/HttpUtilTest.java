/*
 * Exercises HttpUtil through the NoHttp stub against the local GameServer. It checks that
 * cancelled requests reach no callback, that a missing network fails at once with a toast, that
 * server refusals keep their code and message, and that MD5 signing orders parameters by key.
 * Results are read from GameCallbacks lines and from logs under the MYSDK tag, which ShadowLog
 * captures.
 */
package com.privevex.ylh.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.privevex.ylh.GameCallbacks;
import com.privevex.ylh.MYSDK;
import com.privevex.ylh.common.MYConstants;
import com.privevex.ylh.ui.MYApplication;
import com.privevex.ylh.util.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    private final GameCallbacks game = new GameCallbacks();

    @Before
    public void setUp() throws Exception {
        GameCallbacks.server();
        game.register();
    }

    /**
     * True once any message logged under the MYSDK tag starts with prefix.
     */
    private static boolean logged(String prefix) {
        return ShadowLog.getLogsForTag("MYSDK").stream().anyMatch(log -> log.msg.startsWith(prefix));
    }

    @Test
    public void accessTokenRequestAndCancelledRequests() {
        MYSDK.getInstance().timeStamp();
        // Cancels by sign 33 and then cancels everything, so neither timestamp request may produce
        // a line or a "timestamp result" log.
        HttpUtil.getInstance().cancelBySign(33);
        MYSDK.getInstance().timeStamp();
        HttpUtil.getInstance().cancelAll();
        HttpUtil.getInstance().requestAccessToken(MYConstants.TIMESTAMPURL);
        // The access-token request is sent after the cancels, so it must still complete, and its
        // logged body must start with code 1.
        GameCallbacks.await(() -> logged("requestAccessToken result : {\"code\":1"));
        // Keeps pumping the looper for another 300 ms, so that a late response would show up
        // before the checks.
        long settled = System.currentTimeMillis() + 300;
        GameCallbacks.await(() -> System.currentTimeMillis() > settled);
        assertFalse(logged("timestamp result"));
        assertTrue(game.lines.isEmpty());
    }

    @Test
    public void noNetworkFailsAtOnceWithAToast() {
        ConnectivityManager manager = (ConnectivityManager) MYApplication.sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the request is expected to fail without contacting the server.
        shadowOf(manager).setActiveNetworkInfo(null);
        MYSDK.getInstance().timeStamp();
        assertEquals("timestamp fail -1 net error", game.await("timestamp"));
        MYSDK.getInstance().submitData("level_up", "7");
        // submitData has no game callback, so going offline records nothing. The toast text is
        // read only after idling the main looper.
        assertTrue(game.lines.toString(), game.lines.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalKeepsItsCodeAndMessage() {
        // Feeds the parsers canned bodies directly. Any code other than success is expected to
        // become a fail line carrying the body's own code and message, even code 0.
        ParseResult.parseSaveGameData("{\"code\":1001,\"message\":\"userid and token do not match\",\"data\":{}}");
        ParseResult.parseInit("{\"code\":0,\"message\":\"closed\"}", MYSDK.getInstance().getFoyoResultCallback());
        assertEquals("save fail 1001 userid and token do not match", game.lines.get(0));
        assertEquals("init fail 0 closed", game.lines.get(1));
    }

    @Test
    public void md5SignsParametersInKeyOrder() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("tm", "1700000000");
        params.put("game_id", "5123");
        // TreeMap orders keys, so game_id comes before tm whatever order they were put in.
        assertEquals("game_id=5123&tm=1700000000", MD5Util.getOrderedStringParanFromTreeMap(params));
        // MD5 of "abc" checks the hash itself. The last check shows that encodeTreeMap hashes the
        // ordered string with the key appended directly, with no separator.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.encode("abc"));
        assertEquals(MD5Util.encode("game_id=5123&tm=1700000000key"), MD5Util.encodeTreeMap(params, "key"));
    }
}
