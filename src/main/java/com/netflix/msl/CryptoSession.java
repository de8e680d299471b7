/*
 * Mutable holder for a key set ID, a session ID and key request data; toString renders both byte
 * arrays as single-line Base64.
 */
package com.netflix.msl;

import android.util.Base64;

public final class CryptoSession {
    public byte[] keyRequestData;
    public KeyId keySetId;
    public byte[] sessionId;

    @Override
    public final String toString() {
        return "CryptoSession{" +
                "keySetId=" + keySetId +
                ", sessionId=" + (sessionId == null ? "" : Base64.encodeToString(sessionId, Base64.NO_WRAP)) +
                ", keyRequestData=" + (keyRequestData == null ? null : Base64.encodeToString(keyRequestData, Base64.NO_WRAP)) +
                '}';
    }
}
