/*
 * Tells whether the activity behind a context is finishing or destroyed, unwrapping ContextWrapper
 * layers to reach it, and compares a stored fingerprint string with Build.FINGERPRINT. The error
 * prefix and the fingerprint are static strings that init assigns, and the static initializer runs
 * init once when the class loads.
 */
package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

public abstract class ActivityUtil {
    static String fingerprint = "";
    static String activityErrorPrefix = "";

    /**
     * A null context counts as gone and returns true. A non-null context with no activity anywhere
     * in its wrapper chain throws IllegalArgumentException instead of answering.
     */
    public static boolean isActivityGone(final Context context) {
        if (context == null) {
            return true;
        } else {
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = (Activity) findActivity(context);
            }
            if (activity == null) {
                throw new IllegalArgumentException(activityErrorPrefix + context);
            } else {
                return activity.isFinishing() || activity.isDestroyed();
            }
        }
    }

    public static Object findActivity(Context context) {
        if (Activity.class.isInstance(context)) {
            return Activity.class.cast(context);
        } else {
            if (context instanceof ContextWrapper) {
                Context nextContext = ((ContextWrapper) context).getBaseContext();
                // Stops when a wrapper reports itself as its own base, which would otherwise
                // recurse forever.
                if (nextContext != context) {
                    return findActivity(nextContext);
                }
            }
            return null;
        }
    }

    public static boolean isFingerprintMatch() {
        // TextUtils.equals is null-safe, so a null on one side gives false and nulls on both sides
        // give true.
        return TextUtils.equals(fingerprint, Build.FINGERPRINT);
    }

    static {
        init(false);
    }

    public static void init(boolean force) {
        // With force set the assignments run twice, and the end state is the same as init(false).
        if (force) {
            init(false);
        }

        activityErrorPrefix = StringDecoder.decode("");
        fingerprint = StringDecoder.decode("");
    }
}
