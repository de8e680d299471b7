/*
 * Answers device questions (form factor, television or desk mode, Amazon models, memory, image
 * resolution class) from Android system services and Build fields. The tablet, Amazon desk and
 * total memory answers are computed once and kept in static fields that use -1 to mean "not yet
 * computed", so later calls skip the system service lookups. isTablet and isSmartDisplay share the
 * Amazon desk cache, so whichever runs first fills it for the other.
 */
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

import com.netflix.mediaclient.Log;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Device specific info util methods.
 */
public final class DeviceUtils {

    /**
     * Checks run in order and the first match wins: the "org.chromium.arc" system feature,
     * television UI mode, no default display, and Amazon desk mode all count as tablet. Otherwise
     * the smallest side of the real screen in dp is compared with 600. For example, 1080x1920 px
     * at density 2.625 gives about 411 dp, so the device is a phone; 1600x2560 px at density 2.0
     * gives 800 dp, so it is a tablet.
     */
    public static boolean isTablet(Context context) {
        if (tabletCache < 0) {
            PackageManager pm = context.getPackageManager();
            if (pm != null && pm.hasSystemFeature("org.chromium.arc")) {
                tabletCache = 1;
            } else if (((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                tabletCache = 1;
            } else if (((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY) == null) {
                tabletCache = 1;
            } else {
                // Fills the same cache that isSmartDisplay reads, so the desk check runs at most
                // once across both methods.
                if (amazonDeskCache < 0) {
                    amazonDeskCache = isAmazonDeskDevice(context) ? 1 : 0;
                }
                if (amazonDeskCache == 1) {
                    tabletCache = 1;
                } else {
                    final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    if (windowManager == null) {
                        tabletCache = 0;
                    } else {
                        Display display = windowManager.getDefaultDisplay();
                        if (display == null) {
                            tabletCache = 0;
                        } else {
                            final DisplayMetrics displayMetrics = new DisplayMetrics();
                            // getRealMetrics includes areas such as system bars, so a device's
                            // answer does not change with how much of the screen the window gets.
                            display.getRealMetrics(displayMetrics);
                            float w = displayMetrics.widthPixels;
                            float h = displayMetrics.heightPixels;
                            float d = displayMetrics.density;
                            float tabletMinWidth = 600.0f;
                            // Dividing by density turns pixels to dp, and min() makes the answer
                            // the same in portrait and landscape.
                            tabletCache = (tabletMinWidth <= Math.min(w / d, h / d)) ? 1 : 0;
                        }
                    }
                }
            }
        }
        return tabletCache == 1;
    }

    public static boolean isChromeOs(Context context) {
        PackageManager pm = context.getPackageManager();

        return pm != null && pm.hasSystemFeature("org.chromium.arc");
    }

    public static boolean isStb(Context context) {
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE))
            .getDisplay(Display.DEFAULT_DISPLAY) == null;
    }

    public static boolean isAndroidTv(Context context) {
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isSmartDisplay(Context context) {
        if (amazonDeskCache < 0) {
            amazonDeskCache = isAmazonDeskDevice(context) ? 1 : 0;
        }
        return amazonDeskCache == 1;
    }

    /**
     * Returns true only when Build.MODEL exactly equals one of the five listed strings. The switch
     * compares hash codes first and then confirms with equals(), so a different string with the
     * same hash code still gives false.
     */
    private static boolean isAmazonDeviceModel() {
        if (Build.MODEL != null) {
            String str = Build.MODEL;
            int i = -1;
            switch (str.hashCode()) {
                case 62162489:
                    if (str.equals("AEOBP")) {
                        i = 0;
                        break;
                    }
                    break;
                case 62162512:
                    if (str.equals("AEOCH")) {
                        i = 1;
                        break;
                    }
                    break;
                case 62162527:
                    if (str.equals("AEOCW")) {
                        i = 2;
                        break;
                    }
                    break;
                case 62162766:
                    if (str.equals("AEOKN")) {
                        i = 3;
                        break;
                    }
                    break;
                case 62163032:
                    if (str.equals("AEOTA")) {
                        i = 4;
                        break;
                    }
                    break;
            }
            if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs all three conditions: the manufacturer is exactly "Amazon" (case-sensitive, unlike
     * isAmazonManufacturer), the model is in the list, and the UI mode is desk.
     */
    private static boolean isAmazonDeskDevice(Context context) {
        if ("Amazon".equals(Build.MANUFACTURER) && isAmazonDeviceModel()) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_DESK) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first call queries ActivityManager and caches the byte count. A failing call leaves -1
     * in place, so the next call tries again.
     */
    public static long getTotalMemoryMb(Context context) {
        if (totalMemoryCache.get() == -1) {
            totalMemoryCache.set(getTotalMemorySizeInternal(context));
        }

        // Integer division rounds down to whole MiB; for example, 4294967296 bytes gives 4096.
        return totalMemoryCache.get() / (1024 * 1024);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }

    public static boolean isAmazonManufacturer() {
        return Build.MANUFACTURER.toLowerCase(Locale.US).contains("amazon");
    }


    public static SystemMetricsLogger getImageResolutionClass(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        SystemMetricsLogger res;
        // 240 dpi and below gives MEDIUM; 241 dpi and above gives HIGH.
        if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            res = SystemMetricsLogger.MEDIUM;
        } else {
            res = SystemMetricsLogger.HIGH;
        }
        Log.log("platformUtils", "computeImageResolutionClass() [%s] dpi: %s", res, dpi);
        return res;
    }

    // Total device memory in bytes, as reported by the ActivityManager
    private static long getTotalMemorySizeInternal(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.totalMem;
    }

    /**
     * The value is -1 until first computed, then 1 for tablet and 0 for not tablet.
     */
    private static int tabletCache = -1;
    private static int amazonDeskCache = -1;

    private static AtomicLong totalMemoryCache = new AtomicLong(-1);

    public static boolean isSupported() {
        return true;
    }
}
