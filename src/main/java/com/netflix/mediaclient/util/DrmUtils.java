/*
 * The DRM scheme under the name the device-info check reads it by: Utilities.DRM_UUID.
 */
package com.netflix.mediaclient.util;

import java.util.UUID;

public final class DrmUtils {
    public static final UUID drmSchemeUuid = Utilities.DRM_UUID;

    private DrmUtils() {
    }
}
