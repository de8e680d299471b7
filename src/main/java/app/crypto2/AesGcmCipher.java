/*
 * Encrypts and decrypts byte arrays with a GCM cipher whose key is derived once, in the
 * constructor, from a device identifier. The constructor passes the identifier to initKey, which
 * runs deriveKey to stretch it into 16 bytes and wraps them in the SecretKeySpec held in key.
 * encrypt and decrypt share that key: encrypt puts a fresh 12-byte IV in front of the cipher
 * output, and decrypt expects exactly that layout. Both look up the cipher transformation through
 * getTransformation on each call.
 */
package app.crypto2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.device.identity.DeviceIdentity;
import app.device.identity.DeviceIdentityBase;

import crypto.mac.MacGenerator;

import digest.DigestBase;
import digest.HashDigest;

import hmac.HmacCalculator;

import params.CipherParameters;

import util.ByteArrays;

import org.bouncycastle.crypto.DataLengthException;

public final class AesGcmCipher implements DataCipher {

    private static byte[] salt = {};
    private static String info = "";
    /**
     * Set only by initKey during construction and never changed afterwards.
     */
    private SecretKey key;

    private void initKey(String identifier) {
        // Requests 16 output bytes, giving a 128-bit key; the identifier bytes come from
        // String.getBytes with the platform default charset.
        byte[] derivedKey = deriveKey(identifier.getBytes(), salt, info.getBytes(), 16);
        key = new SecretKeySpec(derivedKey, EncryptedPrefs.decode2(""));
    }


    // Extract-then-expand key derivation over an HMAC.
    private static byte[] deriveKey(final byte[] password, final byte[] salt, final byte[] info, final int keyLength) {
        final MacGenerator generator = new MacGenerator(new HashDigest());
        if (password == null) {
            throw new IllegalArgumentException(EncryptedPrefs.decode2(""));
        }
        byte[] ikm = ByteArrays.copyOf(password);
        byte[] actualSalt;
        // A null or empty salt becomes null, which below selects a zero-filled block of blockSize
        // bytes as the HMAC key.
        if (salt == null || salt.length == 0) {
            actualSalt = null;
        } else {
            actualSalt = ByteArrays.copyOf(salt);
        }
        byte[] pi;
        // Null info is treated the same as empty info.
        if (info == null) {
            pi = new byte[0];
        } else {
            pi=ByteArrays.copyOf(info);
        }
        HmacCalculator actD;
        CipherParameters mParams;
        actualSalt= ByteArrays.copyOf(actualSalt);
        ikm = ByteArrays.copyOf(ikm);
        if (actualSalt == null) {
            actD = generator.cipher;
            mParams = new CipherParameters(new byte[generator.blockSize], generator.blockSize);
        } else {
            actD = generator.cipher;
            mParams = new CipherParameters(actualSalt, actualSalt.length);
        }
        // Extract step: the HMAC is keyed with the salt, fed the input key material, and its
        // output is written to prk, one block long.
        actD.init(mParams);
        ((DigestBase) generator.cipher.digest).update(ikm, 0, ikm.length);
        final byte[] prk = new byte[generator.blockSize];
        generator.cipher.doFinal(prk);
        // Expand step: the HMAC is rekeyed with prk, the info becomes the pending block, and the
        // counter and previous block are reset before any output is made.
        generator.cipher.init(new CipherParameters(prk, generator.blockSize));
        generator.pendingBlock = ByteArrays.copyOf(pi);
        generator.blockCount = 0;
        generator.previousBlock = new byte[generator.blockSize];
        final byte[] okm = new byte[keyLength];
        // Output is capped at 255 blocks; with a 32-byte block, for example, the most that can be
        // requested is 8160 bytes.
        if (keyLength > 255 * generator.blockSize) {
            throw new DataLengthException(EncryptedPrefs.decode2(""));
        }
        if (0 % generator.blockSize == 0) {
            generator.doFinal();
        }
        // Copies the rest of the current block first and then whole blocks; for example, with
        // blockOffset 0, keyLength 40 and a 32-byte block, 32 bytes are copied here and the loop
        // runs once, copying 8.
        final int blockOffset = generator.blockCount % generator.blockSize;
        final int min = Math.min(generator.blockSize - blockOffset, okm.length);
        System.arraycopy(generator.previousBlock, blockOffset, okm, 0, min);
        generator.blockCount += min;
        int chunk;
        for (int remaining = okm.length - min, position = min; remaining > 0; remaining -= chunk, position += chunk) {
            generator.doFinal();
            chunk = Math.min(generator.blockSize, remaining);
            System.arraycopy(generator.previousBlock, 0, okm, position, chunk);
            generator.blockCount += chunk;
        }
        return okm;

    }


    @Override
    public byte[] encrypt(byte[] data) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(getTransformation());

        SecureRandom random = new SecureRandom();
        // Each call draws a new random IV, because reusing an IV under the same GCM key breaks
        // both secrecy and the tag.
        byte[] iv = new byte[12];
        random.nextBytes(iv);

        // GCM appends a 128-bit tag to the ciphertext, so the result holds 12 + data.length + 16
        // bytes; a 20-byte input yields 48 bytes.
        GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec);
        byte[] ciphertext = cipher.doFinal(data);

        byte[] result = new byte[iv.length + ciphertext.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);

        return result;
    }



    public static String getTransformation() {
        return(EncryptedPrefs.decode2(""));
    }

    @Override
    public byte[] decrypt(byte[] data) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance(getTransformation());

        byte[] iv = new byte[12];
        // Input shorter than 12 bytes gives a negative array length and throws
        // NegativeArraySizeException.
        byte[] ciphertext = new byte[data.length - iv.length];

        System.arraycopy(data, 0, iv, 0, iv.length);
        System.arraycopy(data, iv.length, ciphertext, 0, ciphertext.length);

        GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, key, parameterSpec);
        // Altered data or a different key fails the tag check, and doFinal throws
        // AEADBadTagException, a kind of BadPaddingException.
        byte[] decrypted = cipher.doFinal(ciphertext);

        return(decrypted);
    }

    public AesGcmCipher(DeviceIdentity identity) {
        // The identity must be a DeviceIdentityBase or the cast throws ClassCastException; a null
        // identity or null identifier throws IllegalArgumentException.
        if (identity != null && ((DeviceIdentityBase) identity).getIdentifier() != null) {
            initKey(((DeviceIdentityBase) identity).getIdentifier());
        } else {
            throw new IllegalArgumentException(EncryptedPrefs.decode2(""));
        }
    }

}
