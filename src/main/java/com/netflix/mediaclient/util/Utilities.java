/*
 * Fixed DRM and ESN helpers. The reported security level is always Widevine L3, and
 * forceL3SecurityLevel sets the MediaDrm property to match. The ESN migration state is derived by
 * comparing the provider's previous and current ESN.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;

import java.util.UUID;

public final class Utilities {
    private static String LOG_TAG = "nf_MediaDrmUtils";
    public static final UUID DRM_UUID = com.netflix.mediaclient.drm.mediadrm.MediaDrmWrapper.WIDEVINE_SCHEME;

    public static synchronized com.netflix.mediaclient.service.deviceauth.widevine.DrmSecurityLevel getSecurityLevel() {
        return com.netflix.mediaclient.service.deviceauth.widevine.DrmSecurityLevel.WIDEVINE_L3;
    }

    public static void forceL3SecurityLevel(com.netflix.mediaclient.drm.mediadrm.MediaDrmWrapper mediaDrm) {
        if (mediaDrm == null) {
            // A null wrapper is rejected with IllegalStateException rather than skipped.
            throw new IllegalStateException("MediaDrm is null");
        }
        Log.debug(LOG_TAG, "Forcing L3 security level...");
        mediaDrm.setPropertyString("securityLevel", "L3");
    }

    public static com.netflix.mediaclient.service.deviceauth.EsnMigrationState getEsnMigrationState(com.netflix.mediaclient.service.deviceauth.esn.EsnProvider esnProvider) {
        if (esnProvider == null) {
            return com.netflix.mediaclient.service.deviceauth.EsnMigrationState.NO_ESN_MIGRATION_L3;
        }
        String previousEsn = esnProvider.getPreviousEsn();
        String currentEsn = esnProvider.getCurrentEsn();
        // A missing previous ESN, or one equal to the current ESN, means no migration. Only a
        // different non-null previous ESN yields ESN_MIGRATION_L3_2_L3, and a null provider also
        // counts as no migration.
        if (previousEsn == null || previousEsn.equals(currentEsn)) {
            return com.netflix.mediaclient.service.deviceauth.EsnMigrationState.NO_ESN_MIGRATION_L3;
        }
        return com.netflix.mediaclient.service.deviceauth.EsnMigrationState.ESN_MIGRATION_L3_2_L3;
    }

    public static void saveEsn(Context context, String esn) {
        PreferenceUtils.putString(context, "nf_drm_esn", esn);
    }
}
