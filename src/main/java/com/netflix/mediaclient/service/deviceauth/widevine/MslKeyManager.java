/*
 * Contract for a key manager: createKeyRequest yields a request, processKeyResponse turns it and
 * the server bytes into a key session, and restoreKey rebuilds one from stored key info. wrapKey,
 * verify, encrypt and decrypt each take a session plus key info. release drops one session, while
 * clear and validate act on the whole manager.
 */
package com.netflix.mediaclient.service.deviceauth.widevine;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.msl.a.equals;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.diff;
import com.netflix.msl.putMetric;

public interface MslKeyManager {
    public interface Callback {
        void onSuccess();
        void onFailure();
        void onError(Status status);
    }

    void initialize() throws RestoreKeyFailedException;

    void clear();

    byte[] wrapKey(diff keySession, putMetric keyInfo, byte data[], byte extra[]);

    boolean verify(diff keySession, putMetric keyInfo, byte data[], byte extra[]);

    byte[] encrypt(diff keySession, putMetric keyInfo, byte data[]);

    byte[] decrypt(diff keySession, putMetric keyInfo, byte data[], byte extra[]);

    equals createKeyRequest() throws KeyRequestFailedException;

    diff processKeyResponse(equals keyRequest, byte response[]) throws ProvideKeyResponseFailedException;

    diff restoreKey(putMetric keyInfo) throws RestoreKeyFailedException;

    void release(diff keySession);

    DrmSecurityLevel getLevel();

    void validate();

    /**
     * Interface fields are implicitly public static final and shared by every implementation,
     * though the array contents can still be changed.
     */
    byte[] MAGIC_BYTES = { 10, 122, 0, 108, 56, 43 };
}
