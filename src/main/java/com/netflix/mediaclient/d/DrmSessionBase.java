/*
 * Adds the DrmSession marker to DrmBase with no new behaviour; ManagedDrmSession builds on it.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.b.DrmSession;

import java.util.UUID;

/**
 * Creates a media DRM crypto plugin.
 *
 * @ingroup drm
 *
 */
public class DrmSessionBase extends DrmBase implements DrmSession {
    DrmSessionBase(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
