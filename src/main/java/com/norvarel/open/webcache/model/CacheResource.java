/*
 * Gson-mapped description of one cacheable web resource: where it lives (host plus path), its
 * version and type, and where its files are stored locally. The local save and zip paths are
 * derived lazily from WebCacheManager's root path when not supplied, then kept in the fields. The
 * version names the downloaded zip and patch files.
 */
package com.norvarel.open.webcache.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.norvarel.open.webcache.WebCacheManager;

public class CacheResource {

    @SerializedName("id")
    private int id;

    @SerializedName("version")
    private long version;

    @SerializedName("host")
    private String host;

    @SerializedName("path")
    private String path;

    @SerializedName("preload")
    private boolean preload;

    @SerializedName("platform")
    private int platform;

    @SerializedName("type")
    private String type;

    @SerializedName("delay")
    private long delay;

    @SerializedName("savePath")
    private String savePath;

    @SerializedName("zipPath")
    private String zipPath;//zip路径

    /**
     * Read from the JSON key "isHas", not "has".
     */
    @SerializedName("isHas")
    private boolean has;

    @SerializedName("isDownloaded")
    private boolean downloaded;//是否已经下载

    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getSavePath() {
        // Computed only when absent and then cached, so a later change to the root path does not
        // move an already resolved path; e.g. host "a.com" and path "/x" give buildPath(root,
        // "a.com/x").
        if(TextUtils.isEmpty(savePath)) {
            this.savePath = WebCacheManager.buildPath(WebCacheManager.getInstance().getRootPath(), host + path);
        }
        return this.savePath;
    }

    public String getZipPath() {
        // Every resource shares the same "zip" folder under the root, so archives are told apart
        // by getZipFileName.
        if(TextUtils.isEmpty(this.zipPath)) {
            this.zipPath = WebCacheManager.buildPath(WebCacheManager.getInstance().getRootPath(), "zip");
        }
        return this.zipPath;
    }

    public String getUrl() {
        // Plain concatenation, so a null host or path appears as the text "null".
        return host + path;
    }

    public String getZipFileName() {
        // Version 12 yields "12.zip"; getPatchFileName gives "12.patch" for the same version.
        return getVersion() + ".zip";
    }

    public String getPatchFileName() {
        return getVersion() + ".patch";
    }

    public int getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public boolean isPreload() {
        return preload;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public boolean isOffline() {
        // type must be non-null here, since equals is called on it directly.
        return type.equals("offline");
    }
}
