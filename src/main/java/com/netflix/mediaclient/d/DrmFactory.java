/*
 * Creates DRM facades; both methods return a new ManagedDrmSession on every call and never cache
 * one.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.b.MediaDrmApi;

import java.util.UUID;

/**
 * Factory with the capability to return facades for OS-supplied DRM implementation.
 *
 * @ingroup drm
 */
public final class DrmFactory {

    /**
     * @param uuid - DRM scheme
     * @return - A new DRM facade for the given scheme.
     */
    public static synchronized MediaDrmApi create(UUID uuid) throws UnsupportedSchemeException {
        // Synchronized on the DrmFactory class, unlike createManaged, and typed as the MediaDrmApi
        // interface.
        return new ManagedDrmSession(uuid);
    }

    /**
     * @param uuid - DRM scheme
     * @return - A new DRM facade for the given scheme.
     */
    public static MediaDrmWrapper createManaged(UUID uuid) throws UnsupportedSchemeException {
        // Returns the concrete wrapper type without locking.
        return new ManagedDrmSession(uuid);
    }
}
