/*
 * Describes every DRM operation the app uses, mirroring android.media.MediaDrm. Its own nested
 * types for crypto sessions, key requests, provisioning requests and events mean callers never
 * touch MediaDrm types directly. Calls follow MediaDrm's order: provision when
 * NotProvisionedException is raised, open a session, get a key request and feed back the response,
 * use a crypto session, then close the session and release.
 */
package com.netflix.mediaclient.d.b;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.UUID;

/**
 * Facade for Android's android.media.MediaDrm class.
 *
 * @ingroup drm
 */
public interface MediaDrmApi {
    /**
     * Each constant keeps only its first constructor argument in value, so OFFLINE(1, 2) stores 1.
     */
    enum SessionType {
        STREAMING(0, 1),
        OFFLINE(1, 2),
        PersistentUsageRecord(2, 1);

        private int value;
        SessionType(int type1, int type2) {
            this.value = type1;
        }
    }

    /**
     * Crypto session operations.
     */
    interface CryptoSession {
        byte[] encrypt(byte[] keyid, byte[] input, byte[] iv);
        byte[] decrypt(byte[] keyid, byte[] input, byte[] iv);
        byte[] sign(byte[] keyid, byte[] message);
        boolean verify(byte[] keyid, byte[] message, byte[] signature);
    }

    /**
     * Key request data.
     */
    interface KeyRequest {
        byte[] getData();
    }

    /**
     * Provisioning request data and its default URL.
     */
    interface ProvisionRequest {
        byte[] getData();
        String getDefaultUrl();
    }

    /**
     * Receives DRM events.
     */
    interface EventListener {
        /**
         * The source argument is the facade, not the raw MediaDrm; the other arguments pass
         * through unchanged from MediaDrm's event callback.
         */
        void onEvent(MediaDrmApi mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }

    /**
     * DRM scheme UUID.
     */
    public static final UUID SCHEME_UUID =
            new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    /**
     * Installs a key response for the session in scope; for offline keys the returned bytes are
     * the key set id that restoreKeys and removeKeys later take.
     */
    byte[] provideKeyResponse(byte[] scope, byte[] response)
            throws NotProvisionedException, DeniedByServerException;

    /**
     * Requests an offline key.
     *
     * @param scope
     * @param init
     * @param mimeType
     * @param optionalParameters
     * @return
     * @throws NotProvisionedException
     */
    KeyRequest getKeyRequest(byte[] scope,
                             byte[] init, String mimeType,
                             HashMap<String, String> optionalParameters)
            throws NotProvisionedException;

    /**
     * @param response
     * @throws DeniedByServerException
     */
    void provideProvisionResponse(byte[] response)
            throws DeniedByServerException;

    /**
     * @param scope
     * @param offlineLicenseId
     */
    void restoreKeys(byte[] scope, byte[] offlineLicenseId);

    /**
     * @param signature
     */
    void removeKeys(byte[] signature);

    /**
     * Needed when openSession or getKeyRequest throws NotProvisionedException: send the data to
     * the default URL and pass the reply to provideProvisionResponse.
     */
    ProvisionRequest getProvisionRequest();

    /**
     * Replaces any listener set earlier on the same MediaDrm.
     */
    void setOnEventListener(EventListener listener);

    /**
     * Release the DRM instance.
     */
    void release();

    /**
     * Close a single session
     *
     * @param sessionId
     */
    void closeSession(byte[] sessionId);

    /**
     * Open a session
     *
     * @return
     * @throws NotProvisionedException
     * @throws ResourceBusyException
     */
    byte[] openSession() throws NotProvisionedException, ResourceBusyException;

    /**
     * @param reserved
     * @return
     */
    String getPropertyString(String reserved);

    /**
     * @param reserved
     * @return
     */
    byte[] getPropertyByteArray(String reserved);

    /**
     * @param reserved
     * @param value
     */
    public void setPropertyString(String reserved, String value);

    /**
     * @param scope
     * @param mac
     * @param enc
     * @return
     */
    CryptoSession getCryptoSession(byte[] scope, String mac, String enc);
}
