/*
 * The MediaDrm handle on API 28 and later, where MediaDrm.close() takes the place of release().
 */
package drm.mediadrm;

import java.util.UUID;

public class ModernMediaDrm extends LegacyMediaDrm {
    public ModernMediaDrm(UUID scheme) {
        super(scheme);
    }

    @Override
    public void close() {
        if (drm != null) {
            drm.close();
            drm = null;
        }
    }
}
