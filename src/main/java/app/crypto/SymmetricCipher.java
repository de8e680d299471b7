/*
 * Encrypts and decrypts byte arrays with a secret key under one class-wide cipher transform that
 * takes an IV, packaging results in EncryptedEnvelope objects. encrypt draws a fresh 16-byte IV
 * from the supplied Random on every call, and decrypt reads the IV back from the envelope. Cipher
 * instances come from the TransformCache.ciphers map and are created on first use. A null key is
 * accepted at construction, after which encrypt and decrypt throw ENCRYPT_NOT_SUPPORTED and
 * DECRYPT_NOT_SUPPORTED.
 */
package app.crypto;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslInternalException;

import common.CryptoError;
import common.KeyIds;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class SymmetricCipher {
    static String badPaddingMessage;
    /**
     * Static, so every instance uses the same transform. It is assigned in initMessages and also
     * serves as the cipher cache key.
     */
    static String cipherTransform;
    static String illegalBlockSizeMessage;
    static String invalidKeyMessage;
    static String keyAlgorithm;
    static String noSuchAlgorithmMessage;
    static String noSuchPaddingMessage;
    static String notInitializedMessage;
    public final SecretKey key;
    public final Random random;

    public final byte[] decrypt(EncryptedEnvelope encryptedEnvelope) throws MslCryptoException {
        if (this.key != null) {
            try {
                byte[] ciphertext = encryptedEnvelope.ciphertext;
                // Empty ciphertext returns an empty plaintext without touching the cipher or the
                // IV, matching encrypt, which stores empty ciphertext for empty plaintext.
                if (ciphertext.length == 0) {
                    return new byte[0];
                }
                byte[] iv = encryptedEnvelope.iv;
                Map map = (Map) TransformCache.ciphers.get();
                String str = cipherTransform;
                if (!map.containsKey(str)) {
                    map.put(str, Cipher.getInstance(str));
                }
                Cipher cipher = (Cipher) map.get(str);
                IvParameterSpec spec = new IvParameterSpec(iv);
                cipher.init(Cipher.DECRYPT_MODE, this.key, spec);
                return cipher.doFinal(ciphertext);
            } catch (ArrayIndexOutOfBoundsException e2) {
                throw new MslCryptoException(CryptoError.INSUFFICIENT_CIPHERTEXT, e2);
            } catch (NoSuchPaddingException e3) {
                throw new MslInternalException(noSuchPaddingMessage, e3);
            } catch (InvalidAlgorithmParameterException e4) {
                throw new MslCryptoException(CryptoError.INVALID_ALGORITHM_PARAMS, e4);
            } catch (NoSuchAlgorithmException e5) {
                throw new MslInternalException(noSuchAlgorithmMessage, e5);
            } catch (IllegalBlockSizeException e6) {
                throw new MslCryptoException(CryptoError.CIPHERTEXT_ILLEGAL_BLOCK_SIZE, e6);
            } catch (InvalidKeyException e7) {
                throw new MslCryptoException(CryptoError.INVALID_ENCRYPTION_KEY, e7);
            } catch (BadPaddingException e8) {
                throw new MslCryptoException(CryptoError.CIPHERTEXT_BAD_PADDING, e8);
            }
        } else {
            throw new MslCryptoException(CryptoError.DECRYPT_NOT_SUPPORTED, notInitializedMessage);
        }
    }

    public final EncryptedEnvelope encrypt(byte[] plaintext, EncryptionMode encryptionMode, String keyId) throws MslCryptoException {
        if (this.key != null) {
            // The IV is drawn even for empty plaintext, so the envelope always carries 16 bytes
            // from the Random passed to the constructor.
            byte[] iv = new byte[16];
            this.random.nextBytes(iv);
            try {
                byte[] ciphertext;
                if (plaintext.length != 0) {
                    String str = cipherTransform;
                    Map map = (Map) TransformCache.ciphers.get();
                    if (!map.containsKey(str)) {
                        map.put(str, Cipher.getInstance(str));
                    }
                    Cipher cipher = (Cipher) map.get(str);
                    IvParameterSpec spec = new IvParameterSpec(iv);
                    // init runs on each call with the new IV and replaces the cached cipher's
                    // earlier state. Unlike RsaCryptoBase, this class never evicts the cached
                    // cipher after a failure.
                    cipher.init(Cipher.ENCRYPT_MODE, this.key, spec);
                    ciphertext = cipher.doFinal(plaintext);
                } else {
                    ciphertext = new byte[0];
                }
                // Only WITH_KEY_ID stores the caller's keyId. Any other mode, including null,
                // stores KeyIds.DEFAULT, and keyId is ignored.
                if (encryptionMode == EncryptionMode.WITH_KEY_ID) {
                    return new EncryptedEnvelope(keyId, iv, ciphertext);
                }
                return new EncryptedEnvelope(KeyIds.DEFAULT, iv, ciphertext);
            } catch (NoSuchAlgorithmException e2) {
                throw new MslInternalException(noSuchAlgorithmMessage, e2);
            } catch (IllegalBlockSizeException e3) {
                throw new MslCryptoException(CryptoError.PLAINTEXT_ILLEGAL_BLOCK_SIZE, illegalBlockSizeMessage, e3);
            } catch (NoSuchPaddingException e4) {
                throw new MslInternalException(noSuchPaddingMessage, e4);
            } catch (BadPaddingException e5) {
                throw new MslCryptoException(CryptoError.PLAINTEXT_BAD_PADDING, badPaddingMessage, e5);
            } catch (InvalidKeyException e6) {
                throw new MslCryptoException(CryptoError.INVALID_ENCRYPTION_KEY, e6);
            } catch (InvalidAlgorithmParameterException e7) {
                throw new MslCryptoException(CryptoError.INVALID_ALGORITHM_PARAMS, e7);
            }
        } else {
            throw new MslCryptoException(CryptoError.ENCRYPT_NOT_SUPPORTED, notInitializedMessage);
        }
    }

    /**
     * A non-null key must report exactly keyAlgorithm from getAlgorithm(); otherwise the
     * constructor throws IllegalArgumentException before any field is set.
     */
    public SymmetricCipher(Random random, SecretKey secretKey) {
        if (secretKey == null || secretKey.getAlgorithm().equals(keyAlgorithm)) {
            this.key = secretKey;
            this.random = random;
            return;
        }
        throw new IllegalArgumentException(invalidKeyMessage);
    }

    static {
        initMessages(false);
    }

    /**
     * Passing true runs the method with false and then again; the static block calls it once with
     * false at class load.
     */
    public static void initMessages(boolean z) {
        if (z) {
            initMessages(false);
        }
        invalidKeyMessage = CryptoStrings.decryptString("");
        cipherTransform = CryptoStrings.decryptString("");
        badPaddingMessage = CryptoStrings.decryptString("");
        keyAlgorithm = CryptoStrings.decryptString("");
        noSuchAlgorithmMessage = CryptoStrings.decryptString("");
        notInitializedMessage = CryptoStrings.decryptString("");
        noSuchPaddingMessage = CryptoStrings.decryptString("");
        illegalBlockSizeMessage = CryptoStrings.decryptString("");
    }
}
