/*
 * Decides whether a Context still belongs to a live Activity by unwrapping ContextWrapper layers
 * until an Activity appears. A null context, or one with no Activity behind it, is treated as
 * finished.
 */
package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

public final class ActivityUtils {
    public static boolean isActivityFinishedOrDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            // Unwrap ContextWrappers until an Activity is found
            Context current = context;
            while (true) {
                if (!Activity.class.isInstance(current)) {
                    if (!(current instanceof ContextWrapper)) {
                        break;
                    }
                    Context baseContext = ((ContextWrapper) current).getBaseContext();
                    // A wrapper whose base is itself would make the loop spin forever, so the walk
                    // stops there.
                    if (baseContext == current) {
                        break;
                    }
                    current = baseContext;
                } else {
                    activity = Activity.class.cast(current);
                    break;
                }
            }
        }
        if (activity == null) {
            String concat = "No activity found in this context : ".concat(String.valueOf(context));
            // Debug builds throw on a context with no Activity; release builds return true, the
            // same answer as for a null context.
            if (DebugUtils.isDebugBuild()) {
                throw new IllegalArgumentException(concat);
            }
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    @Deprecated
    /** The check under the name the activity waiters call it by. */
    public static boolean isFinishingOrDestroyed(Context context) {
        return isActivityFinishedOrDestroyed(context);
    }

    public static boolean isRobolectric() {
        // True only when Build.FINGERPRINT equals the exact string "robolectric".
        return TextUtils.equals("robolectric", Build.FINGERPRINT);
    }
}
