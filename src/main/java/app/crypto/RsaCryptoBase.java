/*
 * Provides public-key encryption, decryption, signing and verification with the standard Cipher
 * and Signature classes, configured per instance by a cipher transform, optional OAEP parameters
 * and a signature algorithm. Each operation first checks for the configured none value and passes
 * data straight through, then requires the key it needs. It then fetches a Cipher or Signature
 * from the maps returned by TransformCache, creating it on first use. encrypt wraps the ciphertext
 * in an EncryptedEnvelope, and decrypt parses such an envelope back. Checked failures are mapped
 * to MslCryptoException or MslInternalException codes and rethrown through sneakyThrow.
 */
package app.crypto;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import common.CryptoError;

import encoding.EncodedObject;
import encoding.EncoderFactory;
import encoding.EncoderFormat;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;

public abstract class RsaCryptoBase extends CryptoBase {
    static String cipherErrorMessage;
    static String encodingErrorMessage;
    static String encryptKeyMissingMessage;
    static String keyErrorMessage;
    static String keyMissingMessage;
    static String noneAlgorithm;
    static String oaepMessage;
    static String paddingErrorMessage;
    static String signFailureMessage;
    static String signKeyMissingMessage;
    static String signMessage;
    static String signatureErrorMessage;
    static String verifyErrorMessage;
    /**
     * Passed to Cipher.getInstance and used as the key into the cipher cache; when it equals
     * noneAlgorithm, encrypt and decrypt become pass-throughs.
     */
    private final String cipherTransform;
    /**
     * Handed to every cipher.init call; it may be null, in which case init receives null
     * parameters.
     */
    private final AlgorithmParameterSpec oaepSpec;
    protected final PrivateKey privateKey;
    protected final PublicKey publicKey;
    private final String signatureAlgorithm;
    /**
     * Written by encrypt into the first field of each EncryptedEnvelope, the slot that
     * SymmetricCipher fills with a key id. It is separate from cipherTransform.
     */
    protected final String transform;

    @Override
    public byte[] encrypt(byte[] data, EncoderFactory encoderFactory, EncoderFormat encoderFormat) throws MslCryptoException {
        try {
            // With the none transform, the plaintext comes back unchanged, with no envelope and
            // even when no public key is set.
            String str = this.cipherTransform;
            if (noneAlgorithm.equals(str)) {
                return data;
            }
            if (this.publicKey == null) {
                throw new MslCryptoException(CryptoError.ENCRYPT_NOT_SUPPORTED, encryptKeyMissingMessage);
            }
            // failure is set only when one of the catch clauses below runs. Only then does the
            // outer handler evict the cached Cipher, so a cipher left in an unknown state is not
            // reused. The none and missing-key paths never touch the cache.
            Exception failure = null;
            try {
                try {
                    String str2 = this.cipherTransform;
                    // A Cipher is created the first time this transform is seen and reused
                    // afterwards. init runs on every call, so the mode, key and parameters from an
                    // earlier use are replaced.
                    Map map = (Map) TransformCache.ciphers.get();
                    if (!map.containsKey(str2)) {
                        map.put(str2, Cipher.getInstance(str2));
                    }
                    Cipher cipher = (Cipher) map.get(str2);
                    cipher.init(Cipher.ENCRYPT_MODE, this.publicKey, this.oaepSpec);
                    // The result is the encoded envelope, not raw ciphertext: transform fills the
                    // key-id slot and the IV slot is null.
                    byte[] ciphertext = cipher.doFinal(data);
                    return new EncryptedEnvelope(this.transform, null, ciphertext).toBytes(encoderFactory, encoderFormat);
                } catch (NoSuchPaddingException e) {
                    failure = e;
                    throw new MslInternalException(paddingErrorMessage, e);
                } catch (NoSuchAlgorithmException e) {
                    failure = e;
                    throw new MslInternalException(cipherErrorMessage, e);
                } catch (InvalidKeyException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.INVALID_PUBLIC_KEY, e);
                } catch (IllegalBlockSizeException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.PLAINTEXT_ILLEGAL_BLOCK_SIZE, oaepMessage, e);
                } catch (BadPaddingException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.PLAINTEXT_BAD_PADDING, encodingErrorMessage, e);
                } catch (InvalidAlgorithmParameterException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.INVALID_ALGORITHM_PARAMS, e);
                } catch (MslEncoderException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.CIPHERTEXT_ENVELOPE_ENCODE_ERROR, e);
                } catch (RuntimeException e) {
                    failure = e;
                    throw e;
                }
            } catch (Throwable th) {
                // Drop the cached cipher after a failure.
                if (failure != null) {
                    String str2 = this.cipherTransform;
                    ((Map) TransformCache.ciphers.get()).remove(str2);
                }
                throw th;
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows whatever reached here unchanged, checked exceptions included.
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] decrypt(byte[] data, EncoderFactory encoderFactory) {
        try {
            String str = this.cipherTransform;
            // The none transform returns data as given, without parsing it as an envelope.
            if (noneAlgorithm.equals(str)) {
                return data;
            }
            if (this.privateKey == null) {
                throw new MslCryptoException(CryptoError.DECRYPT_NOT_SUPPORTED, keyMissingMessage);
            }
            Exception failure = null;
            try {
                try {
                    // Lets the checked MslEncoderException be caught below.
                    if (false) {
                        throw (MslEncoderException) null;
                    }
                    // data must decode to an EncryptedEnvelope in the WITH_KEY_ID layout. Only its
                    // ciphertext is used, and its key id is not compared with transform here.
                    EncodedObject encodedObject = encoderFactory.parseObject(data);
                    EncryptedEnvelope envelope = new EncryptedEnvelope(encodedObject, EncryptionMode.WITH_KEY_ID);
                    String str2 = this.cipherTransform;
                    Map map = (Map) TransformCache.ciphers.get();
                    if (!map.containsKey(str2)) {
                        map.put(str2, Cipher.getInstance(str2));
                    }
                    Cipher cipher = (Cipher) map.get(str2);
                    cipher.init(Cipher.DECRYPT_MODE, this.privateKey, this.oaepSpec);
                    return cipher.doFinal(envelope.ciphertext);
                } catch (NoSuchPaddingException e) {
                    failure = e;
                    throw new MslInternalException(paddingErrorMessage, e);
                } catch (NoSuchAlgorithmException e) {
                    failure = e;
                    throw new MslInternalException(cipherErrorMessage, e);
                } catch (InvalidKeyException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.INVALID_PRIVATE_KEY, e);
                } catch (IllegalBlockSizeException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.CIPHERTEXT_ILLEGAL_BLOCK_SIZE, e);
                } catch (BadPaddingException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.CIPHERTEXT_BAD_PADDING, e);
                } catch (MslEncoderException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.CIPHERTEXT_ENVELOPE_PARSE_ERROR, e);
                } catch (MslEncodingException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.CIPHERTEXT_ENVELOPE_PARSE_ERROR, e);
                } catch (InvalidAlgorithmParameterException e) {
                    failure = e;
                    throw new MslCryptoException(CryptoError.INVALID_ALGORITHM_PARAMS, e);
                } catch (RuntimeException e) {
                    failure = e;
                    throw e;
                }
            } catch (Throwable th) {
                // Drop the cached cipher after a failure.
                if (failure != null) {
                    String str2 = this.cipherTransform;
                    ((Map) TransformCache.ciphers.get()).remove(str2);
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean verify(byte[] data, byte[] signatureData, EncoderFactory encoderFactory) {
        try {
            // With the none signature algorithm, every signature is accepted without parsing
            // signatureData or needing a public key.
            if (noneAlgorithm.equals(this.signatureAlgorithm)) {
                return true;
            }
            if (this.publicKey != null) {
                try {
                    // Lets the checked MslEncodingException be caught below.
                    if (false) {
                        throw (MslEncodingException) null;
                    }
                    // signatureData is parsed before the algorithm runs, so a malformed envelope
                    // throws a parse-error code rather than returning false. A well-formed
                    // signature that does not match makes signature.verify return false.
                    SignatureEnvelope envelope = SignatureEnvelope.parse(signatureData, encoderFactory);
                    String str = this.signatureAlgorithm;
                    // Signature objects are cached per algorithm name like ciphers, but neither
                    // verify nor sign evicts them on failure.
                    Map map = (Map) TransformCache.signatures.get();
                    if (!map.containsKey(str)) {
                        map.put(str, Signature.getInstance(str));
                    }
                    Signature signature = (Signature) map.get(str);
                    // initVerify reinitialises the cached object with this key, discarding state
                    // from an earlier sign or verify on the same Signature.
                    signature.initVerify(this.publicKey);
                    signature.update(data);
                    return signature.verify(envelope.signature);
                } catch (NoSuchAlgorithmException e) {
                    throw new MslInternalException(signatureErrorMessage, e);
                } catch (InvalidKeyException e2) {
                    throw new MslCryptoException(CryptoError.INVALID_PUBLIC_KEY, e2);
                } catch (SignatureException e3) {
                    throw new MslCryptoException(CryptoError.SIGNATURE_ERROR, e3);
                } catch (MslEncodingException e4) {
                    throw new MslCryptoException(CryptoError.SIGNATURE_ENVELOPE_PARSE_ERROR, e4);
                }
            } else {
                throw new MslCryptoException(CryptoError.VERIFY_NOT_SUPPORTED, verifyErrorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public byte[] sign(byte[] data, EncoderFactory encoderFactory, EncoderFormat encoderFormat) {
        try {
            // The none algorithm yields an empty array, which verify under the same configuration
            // accepts because it returns true before parsing anything.
            if (noneAlgorithm.equals(this.signatureAlgorithm)) {
                return new byte[0];
            }
            if (this.privateKey != null) {
                try {
                    // Lets the checked MslEncoderException be caught below.
                    if (false) {
                        throw (MslEncoderException) null;
                    }
                    String str = this.signatureAlgorithm;
                    Map map = (Map) TransformCache.signatures.get();
                    if (!map.containsKey(str)) {
                        map.put(str, Signature.getInstance(str));
                    }
                    Signature signature = (Signature) map.get(str);
                    signature.initSign(this.privateKey);
                    signature.update(data);
                    byte[] rawSignature = signature.sign();
                    // mode is RAW, so the switch returns the bare bytes from signature.sign()
                    // rather than an encoded envelope.
                    SignatureMode mode = SignatureMode.RAW;
                    switch (mode) {
                        case RAW:
                            return rawSignature;
                        case ENCODED:
                            {
                                EncodedObject encodedObject = encoderFactory.createObject();
                                String key = signMessage;
                                encodedObject.put(Integer.valueOf(mode.code()), key);
                                break;
                            }
                        default:
                            throw new MslInternalException(new StringBuilder(signFailureMessage).append(mode).append(signKeyMissingMessage).toString());
                    }
                } catch (NoSuchAlgorithmException e) {
                    throw new MslInternalException(signatureErrorMessage, e);
                } catch (InvalidKeyException e2) {
                    throw new MslCryptoException(CryptoError.INVALID_PRIVATE_KEY, e2);
                } catch (SignatureException e3) {
                    throw new MslCryptoException(CryptoError.SIGNATURE_ERROR, e3);
                } catch (MslEncoderException e4) {
                    throw new MslCryptoException(CryptoError.SIGNATURE_ENVELOPE_ENCODE_ERROR, e4);
                }
                throw null;
            } else {
                // A missing private key reports signing as unsupported rather than producing an
                // empty signature.
                throw new MslCryptoException(CryptoError.SIGN_NOT_SUPPORTED, keyErrorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Either key may be null. Each operation that needs the missing key then throws its
     * NOT_SUPPORTED error, unless the matching transform or algorithm is the none value.
     */
    public RsaCryptoBase(String transform, PrivateKey privateKey, PublicKey publicKey, String cipherTransform, OAEPParameterSpec oaepSpec, String signatureAlgorithm) {
        this.transform = transform;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.cipherTransform = cipherTransform;
        this.oaepSpec = oaepSpec;
        this.signatureAlgorithm = signatureAlgorithm;
    }

    static {
        initMessages(false);
    }

    /**
     * Passing true runs the method with false and then again, so the strings are simply
     * reassigned. The static block calls it once with false at class load.
     */
    public static void initMessages(boolean z) {
        if (z) {
            initMessages(false);
        }
        cipherErrorMessage = CryptoStrings.decryptString("");
        keyErrorMessage = CryptoStrings.decryptString("");
        noneAlgorithm = CryptoStrings.decryptString("");
        verifyErrorMessage = CryptoStrings.decryptString("");
        keyMissingMessage = CryptoStrings.decryptString("");
        encryptKeyMissingMessage = CryptoStrings.decryptString("");
        signKeyMissingMessage = CryptoStrings.decryptString("");
        signatureErrorMessage = CryptoStrings.decryptString("");
        encodingErrorMessage = CryptoStrings.decryptString("");
        oaepMessage = CryptoStrings.decryptString("");
        signMessage = CryptoStrings.decryptString("");
        paddingErrorMessage = CryptoStrings.decryptString("");
        signFailureMessage = CryptoStrings.decryptString("");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast compiles and
        // the original exception object is thrown as it is. The declared return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
