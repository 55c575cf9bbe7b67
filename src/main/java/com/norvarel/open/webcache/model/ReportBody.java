/*
 * Gson request body for a report: device and app details copied from H5CacheConfig, plus the list
 * of offline records under the "offline" key. The JSON key names differ from several field names,
 * e.g. the device id is sent as "dtu".
 */
package com.norvarel.open.webcache.model;

import com.google.gson.annotations.SerializedName;
import com.norvarel.open.webcache.H5CacheConfig;

import java.util.List;

public class ReportBody {

    @SerializedName("offline")
    private List<OfflineRecord> offlineList;

    @SerializedName("channel")
    private String channel;

    @SerializedName("dtu")
    private String deviceId;

    @SerializedName("platform")
    private int platform;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("app_version")
    private long appVersion;

    @SerializedName("version_name")
    private String versionName;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("brand")
    private String brand;

    @SerializedName("model")
    private String model;

    @SerializedName("network")
    private String network;


    @SerializedName("tuid")
    private String tuid;

    /**
     * Values are read from config once, at construction, so later config changes are not
     * reflected; the record list is stored by reference, not copied.
     */
    public ReportBody(H5CacheConfig config, List<OfflineRecord> offlines) {
        this.deviceId = config.getDtu();
        this.channel = config.getChannel();
        this.platform = config.getPlatform();
        this.osVersion = config.getOsVersion();
        this.appVersion = config.getAppVersion();
        this.versionName = config.getVersionName();
        this.memberId = config.getMemberId();
        this.brand = config.getBrand();
        this.model = config.getModel();
        this.network = config.getNetwork();
        this.tuid = config.getTuid();
        this.offlineList = offlines;
    }
}
