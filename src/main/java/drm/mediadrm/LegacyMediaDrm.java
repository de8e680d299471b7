/*
 * One android.media.MediaDrm for a scheme, opened by open() and let go by close(); drm is the
 * MediaDrm whose properties the device-info check reads. Below API 28 close() releases it.
 */
package drm.mediadrm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import java.util.UUID;

public class LegacyMediaDrm {
    private final UUID scheme;
    public MediaDrm drm;

    public LegacyMediaDrm(UUID scheme) {
        this.scheme = scheme;
    }

    public void open() throws UnsupportedSchemeException {
        if (drm == null) {
            drm = new MediaDrm(scheme);
        }
    }

    @SuppressWarnings("deprecation")
    public void close() {
        if (drm != null) {
            drm.release();
            drm = null;
        }
    }
}
