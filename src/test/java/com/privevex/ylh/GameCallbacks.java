/*
 * Records MYSDK's callbacks as text lines and lets a test block until the line it expects arrives.
 * register installs one listener per callback kind on the MYSDK singleton, and each listener feeds
 * add. await(prefix) polls the list through the static await, which keeps running the Robolectric
 * main looper so that callbacks posted there are delivered. The matched line is removed from the
 * list, so a second wait on the same prefix needs a new arrival. The GameServer is kept in a
 * static field and created on first use.
 */
package com.privevex.ylh;

import com.privevex.ylh.callback.IAddCoinCallback;
import com.privevex.ylh.callback.ICoinBalanceCallback;
import com.privevex.ylh.callback.IMYLoginCallback;
import com.privevex.ylh.callback.IMYResultCallback;
import com.privevex.ylh.callback.IPullGameDataCallback;
import com.privevex.ylh.callback.ISaveGameDataCallback;
import com.privevex.ylh.callback.ITimestampCallback;
import com.privevex.ylh.callback.IVideoAdCallback;
import com.privevex.ylh.callback.IWithDrawCallback;
import com.privevex.ylh.common.MYConstants;
import com.privevex.ylh.model.LoginResult;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The game's side of MYSDK, for the tests and the example: each callback becomes a line such as
 * "save ok {}" or "login fail -1 登录失败", kept in arrival order (and printed when print is set).
 */
public class GameCallbacks {

    /**
     * Null until the first server() call. After that, every call returns this same instance, so
     * the server is started at most once per process.
     */
    private static GameServer server;

    /**
     * Public so that tests can assert on the exact sequence. Lines taken by await(prefix) are no
     * longer in it.
     */
    public final List<String> lines = new ArrayList<>();
    public boolean print;

    /** The game-server stand-in at MYConstants.BASE_URL, started once per process. */
    public static synchronized GameServer server() throws IOException {
        // synchronized makes this check-then-create atomic, so callers on two threads still start
        // only one server.
        if (server == null) {
            server = GameServer.start(MYConstants.BASE_URL);
        }
        return server;
    }

    /** Idles the main looper until done holds, for ten seconds at most. */
    public static void await(BooleanSupplier done) {
        // The deadline is checked only after done has failed, so done is always evaluated at least
        // once. On timeout the AssertionError fails the calling test.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Runs the tasks already queued on the main looper, which is where the HTTP and
            // GCenter stubs post their answers. Without this, those callbacks would never reach
            // lines.
            ShadowLooper.idleMainLooper();
            // Sleeps 5 ms between polls so that worker threads doing HTTP can progress without a
            // busy spin. Ten seconds therefore allows at most about 2000 rounds.
            LockSupport.parkNanos(5_000_000);
        }
    }

    /** Waits for the first line that starts with prefix, and takes it. */
    public String await(String prefix) {
        // A one-element array, because the lambda may only capture effectively final locals but
        // still has to hand the match back out.
        String[] found = new String[1];
        try {
            await(() -> {
                for (String line : lines) {
                    if (line.startsWith(prefix)) {
                        found[0] = line;
                        // Removing inside the for-each is only safe because the method returns at
                        // once, and the true result ends the wait. Lines are searched in arrival
                        // order, so if two "save" lines are waiting, the older one is taken first.
                        return lines.remove(line);
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // Replaces the bare "timed out" with the prefix and the lines still waiting, for
            // example: no "save" among [init ok].
            throw new AssertionError("no \"" + prefix + "\" among " + lines);
        }
        return found[0];
    }

    private void add(String line) {
        lines.add(line);
        if (print) {
            System.out.println(line);
        }
    }

    /**
     * Returns this, so new GameCallbacks().register() can be chained in one expression.
     */
    public GameCallbacks register() {
        MYSDK sdk = MYSDK.getInstance();
        sdk.setFoyoResultCallback(new IMYResultCallback() {
            public void onSuccess() { add("init ok"); }
            public void onFail(int code, String msg) { add("init fail " + code + " " + msg); }
        });
        sdk.setLoginCallback(new IMYLoginCallback() {
            public void onLoginSuccess(LoginResult result) { add("login ok " + result.username + " " + result.ext); }
            public void onLoginFail(int code, String msg) { add("login fail " + code + " " + msg); }
        });
        sdk.setTimestampCallback(new ITimestampCallback() {
            public void onSuccess(JSONObject data) { add("timestamp ok " + data); }
            public void onFail(int code, String msg) { add("timestamp fail " + code + " " + msg); }
        });
        sdk.setSaveGameDataCallback(new ISaveGameDataCallback() {
            public void onSuccess(JSONObject data) { add("save ok " + data); }
            public void onFail(int code, String msg) { add("save fail " + code + " " + msg); }
        });
        sdk.setPullGameDataCallback(new IPullGameDataCallback() {
            public void onSuccess(JSONObject data) { add("pull ok " + data); }
            public void onFail(int code, String msg) { add("pull fail " + code + " " + msg); }
        });
        sdk.setAddCoinCallback(new IAddCoinCallback() {
            public void onSuccess(JSONObject data) { add("addCoin ok " + data); }
            public void onFail(int code, String msg) { add("addCoin fail " + code + " " + msg); }
        });
        sdk.setCoinBalanceCallback(new ICoinBalanceCallback() {
            public void onSuccess(JSONObject data) { add("balance ok " + data); }
            public void onFail(int code, String msg) { add("balance fail " + code + " " + msg); }
        });
        sdk.setWithDrawCallback(new IWithDrawCallback() {
            public void onSuccess(JSONObject data) { add("withDraw ok " + data); }
            public void onFail(int code, String msg) { add("withDraw fail " + code + " " + msg); }
        });
        sdk.setVideoAdCallback(new IVideoAdCallback() {
            public void onADWillLoad() { add("video willLoad"); }
            public void onADLoad() { add("video load"); }
            public void onADWillShow() { add("video willShow"); }
            public void onVideoComplete() { add("video complete"); }
            public void onADClose() { add("video close"); }
            // onError is the only video event carrying text. The other five give fixed lines,
            // which tests compare exactly.
            public void onError(String msg) { add("video error " + msg); }
        });
        return this;
    }
}
