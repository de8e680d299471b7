/*
 * The DRM scheme that the device-info check asks MediaDrm about: the SDK's Widevine scheme.
 */
package drm.session;

import com.netflix.mediaclient.drm.mediadrm.MediaDrmWrapper;

import java.util.UUID;

public final class DrmConstants {
    public static final UUID widevineUuid = MediaDrmWrapper.WIDEVINE_SCHEME;

    private DrmConstants() {
    }
}
