/*
 * Reads the app's own package name and signing signature through the static application Context,
 * so MYApplication.onCreate must have run first.
 */
package com.privevex.ylh.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.privevex.ylh.ui.MYApplication;

public class MYUtils {

    public static String getPackageName() {
        return MYApplication.sContext.getPackageName();
    }

    /**
     * The app's first signing signature as a hex string, or "" when it has none.
     */
    public static String getSign() {
        try {
            PackageInfo info = MYApplication.sContext.getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // A null or empty signature array gives "", as does a package that is not found;
            // otherwise toCharsString gives the first signature's bytes as hex characters.
            return signatures == null || signatures.length == 0 ? "" : signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
