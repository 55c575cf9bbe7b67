package com.privevex.ylh.util;

import android.widget.Toast;

import com.privevex.ylh.MYSDK;
import com.privevex.ylh.ui.MYApplication;

public class MYToastUtil {

    /**
     * A short Toast, shown on the main thread whatever thread calls.
     */
    public static void showNormalToast(final String msg) {
        // MYApplication.sContext is read when the main thread runs the lambda, not when this is
        // called, so it must be set by then.
        MYSDK.getInstance().runOnMainThread(() -> Toast.makeText(MYApplication.sContext, msg, Toast.LENGTH_SHORT).show());
    }
}
