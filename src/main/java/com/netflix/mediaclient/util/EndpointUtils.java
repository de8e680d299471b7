/*
 * Chooses the edge stack: release builds always get PROD, while debug builds may override it with
 * a stored preference.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;

public final class EndpointUtils {
    public static com.netflix.mediaclient.service.deviceauth.EdgeStack getEdgeStack(Context context) {
        com.netflix.mediaclient.service.deviceauth.EdgeStack edgeStack = com.netflix.mediaclient.service.deviceauth.EdgeStack.PROD;
        if (DebugUtils.isDebugBuild()) {
            int preference = PreferenceUtils.getInt(context, "api_stack_preference", -1);
            // The default of -1 means no override; any value of 0 or more goes through
            // EdgeStack.fromValue.
            if (preference >= 0) {
                edgeStack = com.netflix.mediaclient.service.deviceauth.EdgeStack.fromValue(preference);
            }
        }
        Log.debugFormat("endPointUtils", "edgeStack : %s", edgeStack);
        return edgeStack;
    }
}
