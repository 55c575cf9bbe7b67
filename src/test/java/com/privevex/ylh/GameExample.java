package com.privevex.ylh;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: plays the game's part against the game-server and GCenter stand-ins on this
 * machine, printing each callback's result as it arrives. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        // The server must be listening before init, which sends requests to MYConstants.BASE_URL.
        GameCallbacks.server();
        GameCallbacks game = new GameCallbacks().register();
        game.print = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MYSDK sdk = MYSDK.getInstance();

        // Each call waits for its result before the next, since the data, coin and withdraw calls
        // act for the logged-in player.
        sdk.init(activity);
        game.await("init");
        sdk.guestLogin();
        game.await("login");
        sdk.saveGameData("{\"level\":3,\"stars\":7}");
        game.await("save");
        sdk.readGameData();
        game.await("pull");
        sdk.addCoin("100", "order-1");
        game.await("addCoin");
        sdk.coinBalance();
        game.await("balance");
        sdk.timeStamp();
        game.await("timestamp");
        sdk.withDraw("task-1", "30", "13800000000");
        game.await("withDraw");
        sdk.showRewardVideoAd();
        // Close is the last of the five video events, so waiting for it lets the whole ad run.
        game.await("video close");
    }
}
