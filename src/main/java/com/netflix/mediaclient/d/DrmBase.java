/*
 * Intermediate layer that marks the MediaDrm wrapper as a DrmApi; all of its behaviour comes from
 * MediaDrmWrapper.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.b.ProvisionDrmApi;

import java.util.UUID;

/**
 * Base DRM abstraction
 * @ingroup drm
 */
public class DrmBase extends MediaDrmWrapper implements ProvisionDrmApi {
    DrmBase(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
