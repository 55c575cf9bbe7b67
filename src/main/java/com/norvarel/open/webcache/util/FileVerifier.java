/*
 * Checks a file against an expected MD5 hash, rejecting empty inputs up front.
 */
package com.norvarel.open.webcache.util;

import android.text.TextUtils;

import com.norvarel.framework.core.security.MD5Utils;
import com.norvarel.platform.log.LogUtils;

/**
 * MD5 文件校验工具类。
 */
public class FileVerifier {

    public static boolean verifyFileMd5(final String filePath, final String expectedHash) {

        if (TextUtils.isEmpty(expectedHash) || TextUtils.isEmpty(filePath)) {
            return false;
        }

        String downloadMd5 = MD5Utils.getFileMd5(filePath);

        LogUtils.i("TAG", "download md5:" + downloadMd5);

        // Case-insensitive so upper- and lower-case hex digests match; a null computed hash gives
        // false.
        return expectedHash.equalsIgnoreCase(downloadMd5);
    }
}
