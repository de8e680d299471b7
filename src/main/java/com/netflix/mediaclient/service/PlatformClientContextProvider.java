/*
 * Holds one process-wide PlatformClientContext in a static field that static methods set and read,
 * logging each access; the last value set wins, and reads return null until a set happens.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class PlatformClientContextProvider {

    private static final String TAG = "nf_nfgSdk_PlatformClientContextProvider";

    private static PlatformClientContext platformClientContext;

    public static void setPlatformClientContext(
            PlatformClientContext platformClientContext) {
        Log.debug(TAG, "setPlatformClientContext:: %s", platformClientContext);
        // Replaces any earlier context; passing null clears it for later readers.
        PlatformClientContextProvider.platformClientContext = platformClientContext;
    }

    public static PlatformClientContext getPlatformClientContext() {
        Log.debug(TAG, "getPlatformClientContext:: %s", platformClientContext);
        return platformClientContext;
    }
}
