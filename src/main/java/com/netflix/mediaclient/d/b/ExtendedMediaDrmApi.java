package com.netflix.mediaclient.d.b;

/**
 * Extension of {@link MediaDrmApi}.
 *
 * @ingroup drm
 *
 * @see MediaDrmApi
 */
public interface ExtendedMediaDrmApi extends MediaDrmApi {
}
