/*
 * MSL user-authentication data built from a master token and a verifier, whose payload nests both
 * parts under headerKeyB and headerKeyC. The constructor asks the verifier to accept the token and
 * throws MslInternalException otherwise, so every instance holds a pair the verifier accepted. The
 * identity is fixed to e_2.c. Equality and hashing combine the base class's identity with both
 * parts. The base class also uses decodeXorText to set its own keys.
 */
package app.msl;

import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import q4.m_2;
import q4.n_2;
import q4.q_2;

import msl.token.j_2;

import app.msl.e_2;

public final class KeyedMslAuthData extends AbstractMslAuthData {
    public final t4.e_2 keyExchange;
    public static char[] decodeTable;
    public final j_2 trustVerifier;
    static String headerKeyC;
    static String headerKeyB;
    static String headerKeyA;

    public static void initHeaderKeys(boolean reinit) {
        if (reinit) {
            initHeaderKeys(false);
        }
        headerKeyA = decodeXorText("");
        headerKeyB = decodeXorText("");
        headerKeyC = decodeXorText("");
    }

    /**
     * Each char is XORed with the table entry at the same index, so the output has the input's
     * length and running the output through again restores the input. Each table entry is a
     * non-negative value taken modulo 63, so it lies between 0 and 62.
     */
    public static String decodeXorText(String str) {
        int key = 3;
        int index = 0;
        // The XOR key table is built once, on first use.
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for (int i = 0; i < 32767; i++) {
                key = ((key + (key ^ i)) + 64) % 63;
                decodeTable[i] = (char) key;
            }
        }
        char[] result = new char[str.length()];
        char[] chars = str.toCharArray();
        for (; index < str.length(); index++) {
            result[index] = (char) (chars[index] ^ decodeTable[index]);
        }
        return new String(result);
    }

    @Override
    public final q_2 buildPayload(m_2 encoder, n_2 format) throws MslEncoderException {
        q_2 mslObject = encoder.b();
        // Both parts are encoded with the caller's encoder and format, matching the outer object
        // that AbstractMslAuthData.b builds.
        mslObject.a(this.keyExchange.b(encoder, format), headerKeyB);
        mslObject.a(this.trustVerifier.b(encoder, format), headerKeyC);
        return mslObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyedMslAuthData)) {
            return false;
        }
        KeyedMslAuthData keyedMslAuthData = (KeyedMslAuthData) obj;
        // The instanceof check rejects other AbstractMslAuthData subclasses, so only two
        // KeyedMslAuthData with equal identity, token and verifier compare equal.
        return super.equals(obj) && this.keyExchange.equals(keyedMslAuthData.keyExchange) && this.trustVerifier.equals(keyedMslAuthData.trustVerifier);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ (this.keyExchange.hashCode() ^ this.trustVerifier.hashCode());
    }

    public KeyedMslAuthData(t4.e_2 masterToken, j_2 verifier) {
        super(e_2.c);
        // The check runs before either field is assigned, so a rejected token makes construction
        // fail; the message is headerKeyA, set in the static block.
        if (!verifier.a(masterToken)) {
            throw new MslInternalException(headerKeyA);
        }
        this.keyExchange = masterToken;
        this.trustVerifier = verifier;
    }

    static {
        initHeaderKeys(false);
    }
}
