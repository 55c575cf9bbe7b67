/*
 * Keeps the application instance in a static Context, set in onCreate, which the SDK's utility
 * classes read.
 */
package com.privevex.ylh.ui;

import android.app.Application;
import android.content.Context;

public class MYApplication extends Application {

    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }
}
