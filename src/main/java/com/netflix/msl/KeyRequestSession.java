/*
 * Key request data backed by a CryptoSession: the superclass receives the session's key request
 * bytes, and getSession returns the session itself.
 */
package com.netflix.msl;

public final class KeyRequestSession extends com.netflix.msl.a.equals {
    private final CryptoSession session;

    public KeyRequestSession(final CryptoSession session) {
        super(session.keyRequestData);
        this.session = session;
    }

    public final CryptoSession getSession() {
        return session;
    }
}
