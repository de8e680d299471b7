/*
 * Reads the installed package's metadata from the PackageManager and exposes its version name and
 * code, install and update times, and launch intent. Every getter goes through getPackageInfo,
 * which turns any failure into null, so callers get null or -1 instead of an exception. getVersion
 * alone returns a fixed string and never consults the package.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

public final class AppInfo {
    public static String getVersion() {
        return "1.9.0";
    }

    private static PackageInfo getPackageInfo(Context context) {
        // Any Throwable is caught here, not just a missing package, so each public getter sees
        // only a PackageInfo or null.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getVersionNameAndCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        // Reads the int versionCode field, giving a result like "2.3 45"; getVersionCode below
        // reads getLongVersionCode instead.
        return packageInfo.versionName + " " + packageInfo.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        return String.valueOf(packageInfo.getLongVersionCode());
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.firstInstallTime;
        }
        return -1L;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.lastUpdateTime;
        }
        return -1L;
    }

    public static Intent getLaunchIntent(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
    }
}
