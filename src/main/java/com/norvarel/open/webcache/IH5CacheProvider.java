package com.norvarel.open.webcache;

/**
 * The host app's web cache settings, registered for QKServiceManager in
 * META-INF/services/com.norvarel.open.webcache.IH5CacheProvider.
 */
public interface IH5CacheProvider {

    /**
     * QKServiceManager.get returns null when no provider is registered, so callers must check for
     * that.
     */
    boolean isEnable();

    String getPlatformId();

    boolean isDebug();

    boolean isDelayReport();

    int getReportPercent();

    String getMemberId();

    boolean isInside();
}
