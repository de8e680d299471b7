/*
 * Further extends the media DRM interface with a Provision type that is simply a ProvisionRequest.
 */
package com.netflix.mediaclient.d.b;

/**
 * Extension of {@link ExtendedMediaDrmApi}.
 *
 * @ingroup drm
 *
 * @see MediaDrmApi
 * @see ExtendedMediaDrmApi
 */
public interface ProvisionDrmApi extends ExtendedMediaDrmApi {
    interface Provision extends ProvisionRequest {
    }
}
