/*
 * Keeps one process-wide PlatformClientContext in a static field that every caller shares. The
 * getter and setter each log the value through debugFormat before reading or replacing it. The
 * field starts as null, so getPlatformContext returns null until setPlatformContext has run.
 */
package app.platform.agent;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public abstract class PlatformContext {
    public static PlatformClientContext platformContext = null;
    static String getTag;
    static String setTag;
    static String logTag;

    static {
        initStrings(false);
    }

    public static PlatformClientContext getPlatformContext() {
        Object[] args = {platformContext};
        Log.debugFormat(logTag, getTag, args);
        return platformContext;
    }

    public static void setPlatformContext(PlatformClientContext context) {
        Object[] args = {context};
        Log.debugFormat(logTag, setTag, args);
        platformContext = context;
    }

    public static void initStrings(boolean viaReflection) {
        if (viaReflection) {
            initStrings(false);
        }
        getTag = ConnectionListener.decrypt("");
        setTag = ConnectionListener.decrypt("");
        logTag = ConnectionListener.decrypt("");
    }
}
