/*
 * Stand-in for com.code19.library.SystemUtils (a utility library not served by any registry):
 * only the member the app calls, answered from the package manager.
 */
package com.code19.library;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
