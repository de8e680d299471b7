/*
 * Concrete DRM facade that DrmFactory returns; its only addition is a release that closes the
 * underlying MediaDrm.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.b.CloseableDrmSession;

import java.util.UUID;

/**
 * @ingroup drm
 */
public final class ManagedDrmSession extends DrmSessionBase implements CloseableDrmSession {

    ManagedDrmSession(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    @Override
    public final void release() {
        // Replaces the inherited release.
        mediaDrm.close();
    }
}
