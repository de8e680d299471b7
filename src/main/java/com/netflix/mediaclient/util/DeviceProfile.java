package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Representation of device characteristics.
 */
public abstract class DeviceProfile {
    public static int knownDeskDeviceCache = -1;
    public static int tabletCache = -1;
    public static final AtomicLong totalMemoryCache = new AtomicLong(-1);

    /**
     * Returns the total RAM on the device, in MB.
     */
    public static long getTotalMemoryMb(Context context) {
        if (totalMemoryCache.get() == -1) {
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            totalMemoryCache.set(memoryInfo.totalMem);
        }

        return totalMemoryCache.get() / (1024 * 1024);
    }

    /**
     * Returns true if the current UI mode type is television.
     */
    public static boolean isDesktopMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(
            StringDecoder.decode("")
        );

        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Returns true if the package manager reports the looked-up system feature.
     */
    public static boolean hasSystemFeature(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm != null && pm.hasSystemFeature(StringDecoder.decode(""));
    }

    /**
     * Returns true for a listed manufacturer and model while the UI mode type is desk.
     * The result is cached after the first call.
     */
    public static boolean isKnownDeskDevice(Context context) {
        if (knownDeskDeviceCache < 0) {
            boolean isKnownDeskDevice = false;
            if (StringDecoder.decode("").equals(Build.MANUFACTURER)) {
                String model = Build.MODEL;
                if (model != null
                    && (model.equals(StringDecoder.decode(""))
                        || model.equals(StringDecoder.decode(""))
                        || model.equals(StringDecoder.decode(""))
                        || model.equals(StringDecoder.decode(""))
                        || model.equals(StringDecoder.decode("")))) {
                    UiModeManager uiModeManager = (UiModeManager) context.getSystemService(
                        StringDecoder.decode("")
                    );
                    isKnownDeskDevice = uiModeManager != null
                        && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_DESK;
                }
            }
            knownDeskDeviceCache = isKnownDeskDevice ? 1 : 0;
        }

        return knownDeskDeviceCache == 1;
    }

    /**
     * Returns true if device is headless, i.e. without a screen.
     */
    public static boolean isHeadless(Context context) {
        return ((DisplayManager) context.getSystemService(StringDecoder.decode("")))
            .getDisplay(Display.DEFAULT_DISPLAY) == null;
    }

    /**
     * Returns true if the lower-cased manufacturer name contains the looked-up marker.
     */
    public static boolean isKnownManufacturer() {
        return Build.MANUFACTURER.toLowerCase(Locale.US).contains(StringDecoder.decode(""));
    }

    /**
     * Returns true if the device has the looked-up system feature, a television UI mode,
     * no default display, is a known desk device, or has a smallest width of at least 600dp.
     * The result is cached after the first call.
     */
    public static boolean isTablet(Context context) {
        if (tabletCache < 0) {
            PackageManager pm = context.getPackageManager();
            if ((pm != null && pm.hasSystemFeature(StringDecoder.decode("")))
                || isDesktopMode(context) || isHeadless(context) || isKnownDeskDevice(context)) {
                tabletCache = 1;
            } else {
                WindowManager windowManager =
                    (WindowManager) context.getSystemService(StringDecoder.decode(""));
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        display.getRealMetrics(displayMetrics);
                        float widthInDp = displayMetrics.widthPixels / displayMetrics.density;
                        float heightInDp = displayMetrics.heightPixels / displayMetrics.density;
                        float smallestWidthInDp = Math.min(widthInDp, heightInDp);

                        if (smallestWidthInDp >= 600) {
                            tabletCache = 1;
                        } else {
                            tabletCache = 0;
                        }
                    } else {
                        tabletCache = 0;
                    }
                } else {
                    tabletCache = 0;
                }
            }
        }

        return tabletCache == 1;
    }
}
