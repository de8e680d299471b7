package com.netflix.mediaclient.d.b;

/**
 * Basic, top-level DRM session.
 *
 * @ingroup drm
 *
 * @see CloseableDrmSession
 */
public interface DrmSession extends ProvisionDrmApi {
}
