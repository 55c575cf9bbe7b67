/*
 * Extends a cached resource with the URLs and MD5 hashes of both a complete package and a patch
 * package. isUpdate chooses between them, and getMode, getBagUrl, getMd5 and getTargetFileName all
 * follow that choice, so callers never pick a variant themselves. The three attempt counters are
 * AtomicIntegers, so downloads on different threads can count failures without locking.
 * hasExceededAttempts reports when any one counter reaches 2, and resetAttempts clears all three.
 */
package com.norvarel.open.webcache.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 离线包信息
 */
public class OfflineResource extends CacheResource {

    @SerializedName("patch_md5")
    private String patchMd5;

    @SerializedName("complete_md5")
    private String completeMd5;

    @SerializedName("complete_bag_url")
    private String completeBagUrl;

    @SerializedName("patch_bag_url")
    private String patchBagUrl;

    @SerializedName("hit")
    private boolean hit;

    private AtomicInteger completeAttempts = new AtomicInteger();

    private AtomicInteger patchAttempts = new AtomicInteger();

    private AtomicInteger bagAttempts = new AtomicInteger();

    /**
     * 1 for a patch update and 0 for a complete package, following isUpdate.
     */
    public int getMode() {
        return isUpdate() ? 1 : 0;
    }

    public String getBagUrl() {
        return isUpdate() ? patchBagUrl : completeBagUrl;
    }

    public String getMd5() {
        return isUpdate() ? patchMd5 : completeMd5;
    }

    public String getTargetFileName() {
        return isUpdate() ? getPatchFileName() : getZipFileName();
    }

    /**
     * Both conditions are needed: type "update" with an empty patch URL falls back to the complete
     * package, e.g. getBagUrl then returns completeBagUrl and getTargetFileName "12.zip".
     */
    public boolean isUpdate() {
        return getType().equals("update") && !TextUtils.isEmpty(patchBagUrl);
    }

    public boolean isHit() {
        return this.hit;
    }

    public int getCompleteAttempts() {
        return completeAttempts.get();
    }

    public int getPatchAttempts() {
        return patchAttempts.get();
    }

    public int getBagAttempts() {
        return bagAttempts.get();
    }

    public void incrementCompleteAttempts() {
        this.completeAttempts.getAndIncrement();
    }

    public void incrementPatchAttempts() {
        this.patchAttempts.getAndIncrement();
    }

    public void incrementBagAttempts() {
        this.bagAttempts.getAndIncrement();
    }

    /**
     * The limit applies to each counter separately: complete 1, patch 2, bag 0 already counts as
     * exceeded.
     */
    public boolean hasExceededAttempts() {
        return this.completeAttempts.get() >= 2 ||
                this.patchAttempts.get() >= 2 ||
                this.bagAttempts.get() >= 2;
    }

    public void resetAttempts() {
        this.completeAttempts.set(0);
        this.patchAttempts.set(0);
        this.bagAttempts.set(0);
    }
}
