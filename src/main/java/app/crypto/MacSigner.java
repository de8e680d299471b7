/*
 * Signs and verifies byte arrays with a keyed message authentication code, using a secret key
 * whose algorithm must match a configured name. sign wraps the computed tag in a
 * SignatureEnvelope, and verify recomputes the tag and compares it with the envelope's signature.
 * A null key is accepted at construction, but then both sign and verify throw. The static
 * algorithm name and messages are assigned by initMessages when the class loads.
 */
package app.crypto;

import com.netflix.msl.MslCryptoException;

import common.CryptoError;

import javax.crypto.SecretKey;

public final class MacSigner implements IMacSigner {
    static String algorithmName;
    static String invalidKeyMessage;
    static String lengthMessage;
    static String macErrorMessage;
    public final SecretKey key;

    @Override
    public final boolean verify(byte[] sourceData, SignatureEnvelope signatureEnvelope) throws MslCryptoException {
        // A null key makes verify report that verification is unsupported rather than return
        // false.
        if (this.key != null) {
            byte[] computeMac = computeMac(sourceData);
            byte[] expected = signatureEnvelope.signature;
            boolean matches = false;
            // Tags of different lengths fail at once. Otherwise every byte pair is folded into
            // difference, so difference ends at zero only when all bytes agree.
            if (computeMac.length == expected.length) {
                // Constant-time comparison of the two MACs.
                int difference = 0;
                for (int i = 0; i < computeMac.length; i++) {
                    difference |= computeMac[i] ^ expected[i];
                }
                if (difference == 0) {
                    matches = true;
                }
            }
            return matches;
        } else {
            throw new MslCryptoException(CryptoError.VERIFY_NOT_SUPPORTED, macErrorMessage);
        }
    }

    @Override
    public final SignatureEnvelope sign(byte[] sourceData) throws MslCryptoException {
        if (this.key != null) {
            return new SignatureEnvelope(computeMac(sourceData));
        }
        throw new MslCryptoException(CryptoError.SIGN_NOT_SUPPORTED, macErrorMessage);
    }

    // Computes a 128-bit block-cipher MAC of the data with the secret key.
    public final byte[] computeMac(byte[] sourceData) {
        byte[] encoded = this.key.getEncoded();
        m7.a_2 keyParameter = new m7.a_2(encoded, encoded.length);
        k7.a_2 cMac = new k7.a_2(new j7.a_2(), 128);
        cMac.f.a(keyParameter);
        // The block read from cMac.b is run through f, and cMac.a is applied twice: once to that
        // result to give h, and again to h to give i. These are the two subkeys chosen between at
        // the end.
        byte[] zeroes = cMac.b;
        byte[] encryptedZeroes = new byte[zeroes.length];
        cMac.f.a(0, zeroes, encryptedZeroes);
        cMac.h = cMac.a(encryptedZeroes);
        cMac.i = cMac.a(cMac.h);
        // Clearing the pending-block buffer, its fill count e and f means no bytes from an earlier
        // call leak into this tag.
        int i = 0;
        while (true) {
            byte[] buffer = cMac.d;
            if (i >= buffer.length) {
                break;
            }
            buffer[i] = 0;
            i++;
        }
        cMac.e = 0;
        cMac.f.reset();
        int inputOffset = 0;
        int length = sourceData.length;
        if (length < 0) {
            throw new IllegalArgumentException(lengthMessage);
        }
        // When the input is larger than the room left in the buffer, the buffer is topped up and
        // processed, then whole blocks are processed straight from sourceData while more than one
        // block remains. The last block, full or partial, always stays in cMac.d. For example,
        // with a block size of 16 and 40 input bytes, 16 fill the buffer, 16 more are processed
        // from offset 16, and the final 8 are copied in, so e becomes 8. With exactly 32 bytes,
        // the last 16 stay buffered and e equals the block size.
        int blockSize = cMac.f.e.a();
        int bufferOffset = cMac.e;
        int gap = blockSize - bufferOffset;
        if (length > gap) {
            System.arraycopy(sourceData, 0, cMac.d, bufferOffset, gap);
            cMac.f.a(0, cMac.d, cMac.c);
            cMac.e = 0;
            length -= gap;
            inputOffset = gap;
            while (length > blockSize) {
                cMac.f.a(inputOffset, sourceData, cMac.c);
                length -= blockSize;
                inputOffset += blockSize;
            }
        }
        System.arraycopy(sourceData, inputOffset, cMac.d, cMac.e, length);
        cMac.e += length;
        byte[] mac = new byte[cMac.g];
        byte[] lastBlock = cMac.d;
        byte[] subkey;
        int padIndex = cMac.e;
        // Empty input arrives here with e at 0, so it always takes the padded path. The marker
        // byte Byte.MIN_VALUE is 0x80, and zeros fill the rest of the block.
        if (padIndex != cMac.f.e.a()) {
            // Pad an incomplete last block and use the second subkey.
            lastBlock[padIndex] = Byte.MIN_VALUE;
            while (true) {
                padIndex++;
                if (padIndex >= lastBlock.length) {
                    break;
                }
                lastBlock[padIndex] = 0;
            }
            subkey = cMac.i;
        } else {
            subkey = cMac.h;
        }
        // After the chosen subkey is XOR-ed into the last block, the block is processed into c,
        // the first g bytes of c become the tag, and the buffer and f are wiped again before
        // returning.
        int xorIndex = 0;
        while (true) {
            byte[] block = cMac.c;
            if (xorIndex >= block.length) {
                cMac.f.a(0, cMac.d, block);
                System.arraycopy(cMac.c, 0, mac, 0, cMac.g);
                int clearIndex = 0;
                while (true) {
                    byte[] buffer = cMac.d;
                    if (clearIndex >= buffer.length) {
                        break;
                    }
                    buffer[clearIndex] = 0;
                    clearIndex++;
                }
                cMac.e = 0;
                cMac.f.reset();
                return mac;
            }
            lastBlock[xorIndex] = (byte) (lastBlock[xorIndex] ^ subkey[xorIndex]);
            xorIndex++;
        }
    }

    /**
     * A non-null key must report exactly algorithmName from getAlgorithm(); otherwise the
     * constructor throws before any field is set.
     */
    public MacSigner(SecretKey secretKey) {
        if (secretKey == null || secretKey.getAlgorithm().equals(algorithmName)) {
            this.key = secretKey;
            return;
        }
        throw new IllegalArgumentException(invalidKeyMessage);
    }

    static {
        initMessages(false);
    }

    /**
     * Passing true runs the method with false first and then once more, so the strings are simply
     * reassigned. The static block calls it with false once at class load.
     */
    public static void initMessages(boolean z) {
        if (z) {
            initMessages(false);
        }
        algorithmName = CryptoStrings.decryptString("");
        invalidKeyMessage = CryptoStrings.decryptString("");
        lengthMessage = CryptoStrings.decryptString("");
        macErrorMessage = CryptoStrings.decryptString("");
    }
}
