/*
 * Static facade over the IH5CacheProvider service, looked up through QKServiceManager and cached
 * in a static field. Each accessor returns a fixed fallback when no provider is found: false for
 * flags, "" for ids, and 100 for the report percentage. Callers can therefore query settings
 * without checking for the provider themselves.
 */
package com.norvarel.open.webcache.util;

import android.text.TextUtils;

import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.open.webcache.IH5CacheProvider;

public class ProviderHelper {

    private static IH5CacheProvider provider;

    private static IH5CacheProvider getProvider() {
        // Once found, the provider is reused; while the lookup fails the field stays null and
        // every later call tries again.
        if (provider != null) {
            return provider;
        }
        try {
            provider = QKServiceManager.get(IH5CacheProvider.class);
            return provider;
        } catch (Throwable e) {
        }
        return null;
    }

    public static boolean isAvailable() {
        IH5CacheProvider provider = getProvider();
        if (provider == null) {
            return false;
        }
        // Usable only when the provider is enabled and also has a non-empty platform id.
        return provider.isEnable() && !TextUtils.isEmpty(provider.getPlatformId());
    }

    public static String getPlatformId() {
        IH5CacheProvider provider = getProvider();
        if (provider == null) {
            return "";
        }
        return provider.getPlatformId();
    }

    public static boolean isDebug() {
        IH5CacheProvider provider = getProvider();
        if (provider == null) {
            return false;
        }
        return provider.isDebug();
    }

    public static boolean isDelayReport() {
        IH5CacheProvider provider = getProvider();
        if (provider == null) {
            return false;
        }
        return provider.isDelayReport();
    }

    public static int getReportPercent() {
        IH5CacheProvider provider = getProvider();
        if (provider == null) {
            // Without a provider the percentage defaults to 100.
            return 100;
        }
        return provider.getReportPercent();
    }

    public static String getMemberId() {
        IH5CacheProvider provider = getProvider();
        if (provider == null) {
            return "";
        }
        return provider.getMemberId();
    }

    public static boolean isInside() {
        IH5CacheProvider provider = getProvider();
        if (provider == null) {
            return false;
        }
        return provider.isInside();
    }
}
