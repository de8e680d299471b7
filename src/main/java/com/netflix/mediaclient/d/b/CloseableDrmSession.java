package com.netflix.mediaclient.d.b;

/**
 * DRM session that can be closed.
 *
 * @ingroup drm
 *
 * @see DrmSession
 */
public interface CloseableDrmSession extends DrmSession {
}
