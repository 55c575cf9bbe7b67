package com.privevex.ylh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.privevex.ylh.ui.MYApplication;

import java.util.UUID;

public class DeviceUtil {

    /**
     * One id per install: made on the first call and kept in the app's preferences.
     */
    public static synchronized String getDeviceUuid() {
        // Needs MYApplication.sContext to be set, so call this only after the application's
        // onCreate.
        SharedPreferences preferences = MYApplication.sContext.getSharedPreferences("my_sdk", Context.MODE_PRIVATE);
        String uuid = preferences.getString("device_uuid", null);
        // synchronized keeps two first calls from making two different ids. Clearing app data
        // yields a new id.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("device_uuid", uuid).apply();
        }
        return uuid;
    }
}
