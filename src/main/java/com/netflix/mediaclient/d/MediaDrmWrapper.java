/*
 * Adapts one android.media.MediaDrm, created in the constructor for a given scheme UUID, to the
 * MediaDrmApi interface. Most methods forward directly. Key requests, provisioning requests,
 * crypto sessions and events are wrapped in small adapters, so callers see only MediaDrmApi types.
 * The wrapper owns the MediaDrm until release is called, after which MediaDrm calls are no longer
 * usable.
 */
package com.netflix.mediaclient.d;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.d.b.MediaDrmApi;

import java.util.HashMap;
import java.util.UUID;

/**
 * Wraps the MediaDrm class.
 * @ingroup drm
 */
public class MediaDrmWrapper implements MediaDrmApi {
    protected final MediaDrm mediaDrm;

    MediaDrmWrapper(UUID uuid) throws UnsupportedSchemeException {
        // A null scheme is rejected here with IllegalStateException; an unsupported scheme makes
        // the MediaDrm constructor throw UnsupportedSchemeException.
        if (uuid == null) throw new IllegalStateException("UUID can not be null");
        mediaDrm = new MediaDrm(uuid);
    }

    @Override
    public final void setOnEventListener(final EventListener listener) {
        // Captured because this, inside the anonymous listener, would refer to the listener;
        // callers receive the wrapper as the event source rather than the raw MediaDrm.
        final MediaDrmWrapper media = this;

        mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
                listener.onEvent(media, sessionId, event, extra, data);
            }
        });
    }

    @Override
    public final byte[] openSession() throws NotProvisionedException, ResourceBusyException {
        return mediaDrm.openSession();
    }

    @Override
    public final void closeSession(final byte[] sessionId) {
        try {
            // Any IllegalStateException from MediaDrm is swallowed, so a failed close never
            // reaches the caller.
            mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException ignore) {
            // ignore errors
        }
    }

    @Override
    public final KeyRequest getKeyRequest(byte[] scope,
                                          byte[] init, String mimeType,
                                          HashMap<String, String> configuration)
            throws NotProvisionedException {
        // The key type is always KEY_TYPE_OFFLINE; this method cannot request streaming keys.
        MediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(scope, init, mimeType, MediaDrm.KEY_TYPE_OFFLINE,
                configuration);

        return new KeyRequestImpl(keyRequest);
    }

    @Override
    public final byte[] provideKeyResponse(byte[] scope, byte[] response)
            throws NotProvisionedException, DeniedByServerException {
        return mediaDrm.provideKeyResponse(scope, response);
    }

    @Override
    public final MediaDrmApi.ProvisionRequest getProvisionRequest() {
        // Fetched once; the adapter below forwards both getters to this same request object.
        final MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
        MediaDrmApi.ProvisionRequest request = new MediaDrmApi.ProvisionRequest() {
            @Override
            public byte[] getData() {
                return provisionRequest.getData();
            }

            @Override
            public String getDefaultUrl() {
                return provisionRequest.getDefaultUrl();
            }
        };

        return request;
    }

    @Override
    public final void provideProvisionResponse(byte[] response)
            throws DeniedByServerException {
        mediaDrm.provideProvisionResponse(response);
    }

    @Override
    public void release() {
        // ManagedDrmSession overrides this to call close instead.
        mediaDrm.release();
    }

    @Override
    public final void restoreKeys(byte[] scope, byte[] offlineLicenseId) {
        mediaDrm.restoreKeys(scope, offlineLicenseId);
    }

    @Override
    public final String getPropertyString(String reserved) {
        return mediaDrm.getPropertyString(reserved);
    }

    @Override
    public final byte[] getPropertyByteArray(String reserved) {
        return mediaDrm.getPropertyByteArray(reserved);
    }

    @Override
    public final void setPropertyString(String reserved, String value) {
        mediaDrm.setPropertyString(reserved, value);
    }

    @Override
    public final CryptoSession getCryptoSession(byte[] scope, String mac, String enc) {
        // mac and enc are algorithm names handed straight to MediaDrm; the returned session is
        // bound to the session id passed as scope.
        final MediaDrm.CryptoSession cryptoSession = mediaDrm.getCryptoSession(scope, mac, enc);

        return new CryptoSessionImpl(cryptoSession);
    }

    @Override
    public final void removeKeys(byte[] keySetId) {
        mediaDrm.removeKeys(keySetId);
    }

    /**
     * Static adapter that exposes only the request data of the MediaDrm.KeyRequest it was built
     * from.
     */
    public static final class KeyRequestImpl implements KeyRequest {
        private MediaDrm.KeyRequest request;

        KeyRequestImpl(final MediaDrm.KeyRequest request) {
            this.request = request;
        }

        @Override
        public final byte[] getData() {
            return request.getData();
        }
    }

    /**
     * A non-static inner class, so each instance also keeps a reference to its enclosing wrapper;
     * every call forwards to the wrapped MediaDrm.CryptoSession.
     */
    public final class CryptoSessionImpl implements CryptoSession {
        protected MediaDrm.CryptoSession cryptoSession;

        CryptoSessionImpl(MediaDrm.CryptoSession cryptoSession) {
            this.cryptoSession = cryptoSession;
        }

        @Override
        public final byte[] encrypt(byte[] keyid, byte[] input, byte[] iv) {
            return cryptoSession.encrypt(keyid, input, iv);
        }

        @Override
        public final byte[] decrypt(byte[] keyid, byte[] input, byte[] iv) {
            return cryptoSession.decrypt(keyid, input, iv);
        }

        @Override
        public final byte[] sign(byte[] keyid, byte[] message) {
            return cryptoSession.sign(keyid, message);
        }

        @Override
        public final boolean verify(byte[] keyid, byte[] message, byte[] signature) {
            return cryptoSession.verify(keyid, message, signature);
        }
    }
}
