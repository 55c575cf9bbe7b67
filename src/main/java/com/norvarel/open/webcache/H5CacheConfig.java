/*
 * Holds a web cache report's device and app fields as public fields that callers set directly and
 * read through plain getters. WebCacheTest shows a ReportBody built from it serialising dtu,
 * platform and app_version.
 */
package com.norvarel.open.webcache;

/**
 * The device and app fields of a web cache report.
 */
public class H5CacheConfig {

    public String dtu;
    public String channel;
    public int platform;
    public String osVersion;
    /**
     * A long such as 30010000, which WebCacheTest expects to appear as app_version in the report
     * JSON.
     */
    public long appVersion;
    public String versionName;
    public String memberId;
    public String brand;
    public String model;
    public String network;
    public String tuid;

    public String getDtu() {
        return dtu;
    }

    public String getChannel() {
        return channel;
    }

    public int getPlatform() {
        return platform;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public long getAppVersion() {
        return appVersion;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getTuid() {
        return tuid;
    }
}
