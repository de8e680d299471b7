/*
 * Base for MSL user-authentication data that encodes itself as an object holding the identity
 * under identityKey and a subclass-built payload under payloadKey. Method b assembles that object
 * by calling the abstract buildPayload, and method a encodes it and caches the bytes per format in
 * responseCache. Equality is decided by the identity alone. The key strings are static and are set
 * by initKeys from the static initializer when the class loads.
 */
package app.msl;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslUserAuthException;
import com.netflix.msl.io.MslEncoderException;

import java.util.HashMap;

import q4.l_2;
import q4.m_2;
import q4.n_2;
import q4.q_2;

import app.msl.e_2;

import v4.k_2;

public abstract class AbstractMslAuthData implements l_2 {
    /**
     * Filled by method a, one entry per format. Nothing in this class removes entries, so through
     * a the bytes for a format are computed at most once per instance.
     */
    public final HashMap responseCache = new HashMap();
    public final e_2 identity;
    static String payloadKey;
    static String encodingErrorMessage;
    static String identityKey;

    public abstract q_2 buildPayload(m_2 encoder, n_2 format) throws MslEncoderException;

    public AbstractMslAuthData(e_2 identity) {
        this.identity = identity;
    }

    /**
     * Every path ends by throwing. The method reads the user string from mslObject and asks
     * deviceManager for a matching entry. If one is found, it passes that entry to deviceManager.a
     * and throws with error r0 and the entry's a; otherwise it throws with error q0 and the raw
     * user string. An encoder failure becomes MslEncodingException, and the outer catch rethrows
     * anything it receives without wrapping it.
     */
    public static void rejectUserAuth(q_2 mslObject, k_2 deviceManager) {
        try {
            try {
                // Keeps the catch clause below valid for the compiler.
                if (false) {
                    throw (MslEncoderException) null;
                }
                String user = mslObject.g(identityKey);
                e_2 connectionState = deviceManager.c(user);
                if (connectionState != null) {
                    deviceManager.a(connectionState);
                    throw new MslUserAuthException(e4.k_2.r0, connectionState.a);
                }
                throw new MslUserAuthException(e4.k_2.q0, user);
            } catch (MslEncoderException e) {
                throw new MslEncodingException(e4.k_2.e, o4.l_2.a(encodingErrorMessage, mslObject), e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * With reinit true, the method first calls itself with false and then assigns again, so both
     * passes set the same three fields.
     */
    public static void initKeys(boolean reinit) {
        if (reinit) {
            initKeys(false);
        }
        encodingErrorMessage = KeyedMslAuthData.decodeXorText("");
        payloadKey = KeyedMslAuthData.decodeXorText("");
        identityKey = KeyedMslAuthData.decodeXorText("");
    }

    @Override
    public final q_2 b(m_2 encoder, n_2 format) throws MslEncoderException {
        q_2 mslObject = encoder.b();
        // The identity goes in before the payload. buildPayload receives the same encoder and
        // format, so the nested payload is built for the same target format.
        mslObject.a((Object) this.identity.a, identityKey);
        mslObject.a(buildPayload(encoder, format), payloadKey);
        return mslObject;
    }

    @Override
    public int hashCode() {
        return this.identity.a.hashCode();
    }

    public final e_2 getIdentity() {
        return this.identity;
    }

    @Override
    public final byte[] a(m_2 encoder, n_2 format) throws MslEncoderException {
        // A cache hit returns the stored array itself, so every caller for that format shares one
        // byte array.
        if (this.responseCache.containsKey(format)) {
            return (byte[]) this.responseCache.get(format);
        }
        byte[] encoded = encoder.a(b(encoder, format), format);
        this.responseCache.put(format, encoded);
        return encoded;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractMslAuthData)) {
            return false;
        }
        // Any two instances, including different subclasses, compare equal here when their
        // identities are equal; KeyedMslAuthData narrows this further.
        return this.identity.equals(((AbstractMslAuthData) obj).identity);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs at class load, so the keys are assigned before any method of the class can read
        // them.
        initKeys(false);
    }
}
