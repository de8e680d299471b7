/*
 * Represents an MSL master token, built either locally from session keys or by parsing a received
 * token object, and converts it back into an MSL object or bytes. The key-based constructor puts
 * the keys into a plaintext payload and leaves ciphertext and signature null, so encryptFor later
 * encrypts that payload, wraps it with the timing and numbering fields and signs the result. The
 * parsing constructor keeps the received ciphertext and signature, verifies them, and decrypts the
 * session data only when verification succeeds. Both encoded forms are cached per encoder format,
 * and all field names and messages are static strings loaded by initStrings when the class loads.
 */
package msl.token;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import java.util.Date;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import crypto.widevine.EncryptionAlgorithm;
import crypto.widevine.MslErrorCode;
import crypto.widevine.SigningAlgorithm;

import app.crypto.CryptoBase;
import app.crypto.ErrorMessages;

import q4.ConnectivityListener;
import q4.EventMapper;
import q4.MslEncodable;
import q4.MslObject;

import v4.Base64Provider;
import v4.DeviceManager;

public final class MasterToken implements MslEncodable {

    static {
        // Runs before the static string fields are declared. Those fields have no initializers, so
        // the values set here stay in place.
        initStrings(false);
    }

    public final SecretKey getEncryptionKey() {
        return this.encryptionKey;
    }

    public final String getIdentity() {
        return this.identity;
    }

    public final SecretKey getSigningKey() {
        return this.signingKey;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final long getSerialNumber() {
        return this.serialNumber;
    }

    /**
     * False for a parsed token that failed verification, because its session data was never
     * decrypted.
     */
    public final boolean hasPayload() {
        return this.payload != null;
    }

    /**
     * Two tokens are equal when serial number, sequence number and expiration all match. Keys,
     * identity and payload are not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof MasterToken))
            return false;
        long sn1 = this.serialNumber;
        MasterToken token = (MasterToken) obj;
        long sn2 = token.serialNumber;
        if (sn1 == sn2) {
            sn1 = this.sequenceNumber;
            sn2 = token.sequenceNumber;
            if (sn1 == sn2) {
                sn1 = this.expiration;
                sn2 = token.expiration;
                if (sn1 == sn2)
                    return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three numbers that equals compares, so equal tokens always hash alike.
        String text = String.valueOf(this.serialNumber);
        String separator = "";
        text += separator;
        long number = this.sequenceNumber;
        text += String.valueOf(number);
        text += separator;
        number = this.expiration;
        return (text + String.valueOf(number)).hashCode();
    }

    @Override
    public final MslObject encryptFor(EventMapper encoder, ConnectivityListener encoderFormat) throws MslEncoderException {
        // Each encoder format gets one cached object, so a second call with the same format skips
        // encryption and signing.
        if (this.tokenCache.containsKey(encoderFormat)) {
            return (MslObject) this.tokenCache.get(encoderFormat);
        }
        byte[] tokenData = this.ciphertext;
        byte[] tokenSignature;
        // Both values are null only for a token built from keys, which still needs encrypting and
        // signing. A parsed token reuses its received ciphertext and signature unchanged.
        if (tokenData == null && this.signature == null) {
            CryptoBase cryptoContext;
            try {
                // keeps the catch clause below valid
                if (false) {
                    throw (MslCryptoException) null;
                }
                // Failure to obtain the crypto context is rewrapped with the key-failure message.
                cryptoContext = context.getCryptoContext();
            } catch (MslCryptoException e) {
                throw new MslEncoderException(keyFailure, e);
            }

            // The plaintext payload holds the issuer data, identity, raw keys and algorithm names.
            byte[] plaintext = encoder.encode(payload, encoderFormat);
            byte[] sessionData;
            try {
                sessionData = cryptoContext.encrypt(plaintext, encoder, encoderFormat);
            } catch (MslCryptoException e) {
                throw new MslEncoderException(encryptFailure, e);
            }

            // The timing and numbering fields stay outside the encryption, next to the encrypted
            // session data, so a receiver can read them before decrypting.
            MslObject tokenDataObject = encoder.createObject();
            tokenDataObject.put(Long.valueOf(renewalWindowStart), renewalWindowStartKey);
            tokenDataObject.put(Long.valueOf(expiration), expirationKey);
            tokenDataObject.put(Long.valueOf(sequenceNumber), sequenceNumberKey);
            tokenDataObject.put(Long.valueOf(serialNumber), serialNumberKey);
            tokenDataObject.put(sessionData, encryptedDataKey);
            TokenExtras extras = this.userIdToken;
            if (extras != null) {
                tokenDataObject.put(extras, userIdTokenKey);
            }

            // The signature covers these encoded token-data bytes, which become the ciphertext
            // field of the result.
            tokenData = encoder.encode(tokenDataObject, encoderFormat);

            try {
                tokenSignature = cryptoContext.sign(tokenData, encoder, encoderFormat);
            } catch (MslCryptoException e) {
                throw new MslEncoderException(signFailure, e);
            }
        } else {
            tokenSignature = this.signature;
        }

        // Whichever branch ran, the result holds the token data under the ciphertext key and the
        // signature under the signature key.
        MslObject token = encoder.createObject();
        token.put(tokenData, ciphertextKey);
        token.put(tokenSignature, signatureKey);
        tokenCache.put(encoderFormat, token);
        return token;
    }

    @Override
    public final byte[] encodeFor(EventMapper encoder, ConnectivityListener encoderFormat) throws MslEncoderException {
        if (this.encodedCache.containsKey(encoderFormat)) {
            return (byte[]) this.encodedCache.get(encoderFormat);
        }
        // Builds on encryptFor, which has its own cache, so the bytes and the object for one
        // format describe the same token.
        byte[] encoded = encoder.encode(encryptFor(encoder, encoderFormat), encoderFormat);
        this.encodedCache.put(encoderFormat, encoded);
        return encoded;
    }

    public final boolean isRenewableAt(Date timestamp) {
        boolean renewable = false;
        if (timestamp != null) {
            // renewalWindowStart is stored in seconds and the Date in milliseconds. For example, a
            // start of 100 s becomes 100000 ms and is renewable at any time at or after that.
            return this.renewalWindowStart * 1000L <= timestamp.getTime() ? true : renewable;
        } else if (this.verified) {
            // With no timestamp given, a verified token is checked against the context's clock.
            return this.renewalWindowStart * 1000L <= this.context.getTime() ? true : renewable;
        } else {
            // An unverified token with no timestamp always counts as renewable.
            return true;
        }
    }

    public final boolean isExpired(Date timestamp) {
        boolean expired = true;
        if (timestamp != null) {
            // Expired once the time reaches the expiration. For example, an expiration of 50 s is
            // already expired at exactly 50000 ms.
            return this.expiration * 1000L > timestamp.getTime() ? false : expired;
        } else if (this.verified) {
            return this.expiration * 1000L > this.context.getTime() ? false : expired;
        } else {
            // An unverified token with no timestamp never counts as expired.
            return false;
        }
    }

    public MasterToken(DeviceManager context, Date startTime, Date endTime, MslObject issuerData, SecretKeySpec encryptionKey, SecretKeySpec signingKey) throws MslCryptoException {
        // Delegates to the full constructor, passing an argument that has no effect.
        this(context, startTime, endTime, issuerData, encryptionKey, signingKey, 0);
    }

    // the last argument is not used
    public MasterToken(DeviceManager context, Date startTime, Date endTime, MslObject issuerData, SecretKeySpec encryptionKey, SecretKeySpec signingKey, int ignored) throws MslCryptoException {
        // Builds a token locally from session keys. The token stays unsigned until encryptFor is
        // called.
        this.encodedCache = new HashMap<>();
        this.tokenCache = new HashMap<>();
        // Equal start and end times are accepted; only an end before the start is rejected.
        if (endTime.before(startTime)) {
            throw new MslInternalException(invalidRangeMessage);
        }
        this.context = context;
        // Milliseconds are truncated to whole seconds, so 1999 ms becomes 1 s.
        this.renewalWindowStart = startTime.getTime() / 1000L;
        this.expiration = endTime.getTime() / 1000L;
        // A new local token always starts at sequence and serial number 1.
        this.sequenceNumber = 1L;
        this.serialNumber = 1L;
        this.issuerData = issuerData;
        this.identity = identityFallback;
        this.encryptionKey = encryptionKey;
        this.signingKey = signingKey;
        this.userIdToken = null;
        byte[] encodedEncryptionKey = encryptionKey.getEncoded();
        byte[] encodedSigningKey = signingKey.getEncoded();

        EncryptionAlgorithm encryptionAlgorithm;
        SigningAlgorithm signingAlgorithm;
        try {
            // An algorithm name that either lookup does not recognise is reported as
            // UNKNOWN_ALGORITHM, with both names in the message.
            encryptionAlgorithm = EncryptionAlgorithm.fromString(encryptionKey.getAlgorithm());
            signingAlgorithm = SigningAlgorithm.fromString(signingKey.getAlgorithm());
        } catch (IllegalArgumentException e) {
            throw new MslCryptoException(MslErrorCode.UNKNOWN_ALGORITHM, algorithmErrorPrefix + this.encryptionKey.getAlgorithm() + keyAlgorithmSeparator + this.signingKey.getAlgorithm(), e);
        }

        this.payload = context.getEventMapper().createObject();
        if (issuerData != null) {
            this.payload.put(issuerData, issuerDataKey);
        }

        this.payload.put((Object) this.identity, identityFieldKey);
        this.payload.put(encodedEncryptionKey, encryptionKeyBytesKey);
        this.payload.put(encryptionAlgorithm, encryptionAlgorithmKey);
        // The signing key bytes are written under both signing-key field names. Parsing prefers
        // the primary name and falls back to the default name.
        this.payload.put(encodedSigningKey, defaultSigningKeyBytesKey);
        this.payload.put(encodedSigningKey, signingKeyBytesKey);
        this.payload.put(signingAlgorithm, signingAlgorithmKey);
        // Leaving these null tells encryptFor to build and sign the token the first time it is
        // asked.
        this.ciphertext = null;
        this.signature = null;
        // A locally built token counts as verified, so its time checks use the context clock.
        this.verified = true;
    }

    /**
     * Reads the nested key-identity object from the payload and returns its identity string
     * together with its version number.
     */
    public final NameIndexKey getMasterTokenKey(EventMapper encoder) throws MslEncoderException {
        MslObject keyData = this.payload.getMslObject(masterTokenIdentityKey, encoder);
        return new NameIndexKey(keyData.getString(identityFieldKey), keyData.getInt(versionKey));
    }

    /**
     * Reads the nested entity object from the payload. The type is always AnimatedSheetContent.a.
     */
    public final EntityIdentity getEntityIdentity(EventMapper encoder) {
        MslObject identityData = this.payload.getMslObject(entityIdentityKey, encoder);
        return new EntityIdentity(identityData.getString(identityFieldKey), AnimatedSheetContent.a);
    }

    /**
     * Decides which of two tokens is newer by sequence number, with expiration used as the
     * tie-breaker.
     */
    public final boolean isNewerThan(MasterToken that) {
        long sequence = this.sequenceNumber;
        long otherSequence = that.sequenceNumber;
        boolean newer = true;
        // When the sequence numbers match, the later expiration wins, and a tie is not newer.
        if (sequence == otherSequence) {
            return this.expiration <= that.expiration ? false : newer;
        }
        // sequence numbers wrap around, so a gap wider than the window reverses the order
        if (sequence > otherSequence) {
            // The window is 2^53 minus 127. For example, this = 2^53 - 10 and other = 5: 5 lies
            // below 117, so this is not newer, because 5 counts as having wrapped past it.
            return otherSequence < sequence - 9007199254740865L ? false : newer;
        }
        // Mirror case. For example, this = 5 and other = 2^53 - 10: 5 is less than 117, so this
        // counts as newer.
        return sequence >= otherSequence - 9007199254740865L ? false : newer;
    }

    /**
     * Parses a received token: it reads the ciphertext and signature, verifies them, reads the
     * plain token fields, then decrypts and parses the session keys only when verification
     * succeeds.
     */
    public MasterToken(DeviceManager context, MslObject masterTokenData) {
        // Any Throwable, including the checked MSL exceptions raised inside, leaves through
        // sneakyThrow, even though this constructor declares no exceptions.
        try {
            this.encodedCache = new HashMap<>();
            this.tokenCache = new HashMap<>();
            this.context = context;
            CryptoBase cryptoContext = context.getCryptoContext();
            EventMapper mapper = context.getEventMapper();

            boolean isVerified;
            try {
                // keeps the catch clause below valid
                if (false) {
                    throw (MslEncoderException) null;
                }
                this.ciphertext = masterTokenData.getBytes(ciphertextKey);
                // An empty ciphertext is rejected before any verification is attempted.
                if (this.ciphertext.length == 0)
                    throw new MslEncodingException(MslErrorCode.MISSING_CIPHERTEXT, invalidTokenMessage + masterTokenData);
                this.signature = masterTokenData.getBytes(signatureKey);
                // A false result is not an error. It only means the session data is left
                // undecrypted further down.
                isVerified = this.verified = cryptoContext.verify(this.ciphertext, this.signature, mapper);
            } catch (MslEncoderException e) {
                throw new MslEncodingException(MslErrorCode.MASTER_TOKEN_PARSE_ERROR, ErrorMessages.join(invalidTokenMessage, masterTokenData), e);
            }

            byte[] sessionData;
            try {
                // keeps the catch clause below valid
                if (false) {
                    throw (MslEncoderException) null;
                }
                // The ciphertext is itself the encoded token-data object, carrying the timing
                // fields in readable form.
                MslObject tokenData = mapper.parseObject(this.ciphertext);
                this.renewalWindowStart = tokenData.getLong(renewalWindowStartKey);
                this.expiration = tokenData.getLong(expirationKey);
                // Equal values are allowed; only an expiration earlier than the renewal start is
                // rejected.
                if (this.expiration < this.renewalWindowStart)
                    throw new MslException(MslErrorCode.EXPIRATION_BEFORE_RENEWAL, errorPrefix + tokenData);

                // sequence and serial numbers must lie in 0..2^53
                this.sequenceNumber = tokenData.getLong(sequenceNumberKey);
                if (this.sequenceNumber < 0L || this.sequenceNumber > 9007199254740992L)
                    throw new MslException(MslErrorCode.SEQUENCE_NUMBER_OUT_OF_RANGE, errorPrefix + tokenData);

                this.serialNumber = tokenData.getLong(serialNumberKey);
                if (this.serialNumber < 0L || this.serialNumber > 9007199254740992L)
                    throw new MslException(MslErrorCode.SERIAL_NUMBER_OUT_OF_RANGE, errorPrefix + tokenData);

                // The encrypted session data must be present even when it will not be decrypted.
                byte[] encryptedData = tokenData.getBytes(encryptedDataKey);
                if (encryptedData.length == 0)
                    throw new MslEncodingException(MslErrorCode.MISSING_SESSION_DATA, errorPrefix + tokenData);

                // Only a verified token is decrypted, so the keys of an unverified token are never
                // read.
                if (isVerified)
                    sessionData = cryptoContext.decrypt(encryptedData, mapper);
                else
                    sessionData = null;

                TokenExtras extras;
                // The user-token extras are optional and stay null when absent.
                if (tokenData.has(userIdTokenKey)) {
                    Object companion = TokenExtras.Companion;
                    extras = new TokenExtras(tokenData.getMslObject(userIdTokenKey, mapper));
                } else {
                    extras = null;
                }

                this.userIdToken = extras;
            } catch (MslEncoderException e) {
                throw new MslEncodingException(MslErrorCode.TOKEN_DATA_PARSE_ERROR, errorPrefix.concat(Base64Provider.encode(this.ciphertext)), e);
            }

            // A null value here means verification failed, which leads to the branch that leaves
            // the key fields null.
            if (sessionData != null) {
                byte[] rawEncryptionKey;
                String encryptionAlgorithmName;
                byte[] rawSigningKey;
                String signingAlgorithmName;
                try {
                    MslObject sessionDataObject = mapper.parseObject(sessionData);
                    // The payload is assigned first because getMasterTokenKey and
                    // getEntityIdentity read it further down.
                    this.payload = sessionDataObject;
                    this.issuerData = sessionDataObject.has(issuerDataKey) ? sessionDataObject.getMslObject(issuerDataKey, mapper) : null;
                    this.identity = sessionDataObject.getString(identityFieldKey);
                    rawEncryptionKey = sessionDataObject.getBytes(encryptionKeyBytesKey);
                    // A missing algorithm name falls back to the default string instead of
                    // failing.
                    encryptionAlgorithmName = sessionDataObject.optString(encryptionAlgorithmKey, encryptionAlgorithmDefault);
                    rawSigningKey = sessionDataObject.getBytes(sessionDataObject.has(signingKeyBytesKey) ? signingKeyBytesKey : defaultSigningKeyBytesKey);
                    signingAlgorithmName = sessionDataObject.optString(signingAlgorithmKey, signingAlgorithmDefault);
                    // Their results are discarded, so these calls only check that the nested data
                    // can be read. A read failure from getMasterTokenKey surfaces as a
                    // session-data parse error.
                    if (sessionDataObject.has(masterTokenIdentityKey)) {
                        getMasterTokenKey(mapper);
                    }
                    if (sessionDataObject.has(entityIdentityKey)) {
                        getEntityIdentity(mapper);
                    }
                } catch (MslEncoderException e) {
                    throw new MslEncodingException(MslErrorCode.SESSION_DATA_PARSE_ERROR, encodedDataErrorPrefix.concat(Base64Provider.encode(sessionData)), e);
                }

                String encryptionAlgorithm;
                String signingAlgorithm;
                try {
                    // Round-tripping through the enum rejects unknown names and gives the
                    // canonical names used for the key specs.
                    encryptionAlgorithm = EncryptionAlgorithm.fromString(encryptionAlgorithmName).toString();
                    signingAlgorithm = SigningAlgorithm.fromString(signingAlgorithmName).toString();
                } catch (IllegalArgumentException e) {
                    throw new MslCryptoException(MslErrorCode.UNKNOWN_ALGORITHM, algorithmErrorPrefix + encryptionAlgorithmName + algorithmSeparator + signingAlgorithmName, e);
                }

                try {
                    // SecretKeySpec throws IllegalArgumentException for null or empty key bytes,
                    // which is reported here as KEY_CREATION_FAILED.
                    this.encryptionKey = new SecretKeySpec(rawEncryptionKey, encryptionAlgorithm);
                    this.signingKey = new SecretKeySpec(rawSigningKey, signingAlgorithm);
                } catch (IllegalArgumentException e) {
                    throw new MslCryptoException(MslErrorCode.KEY_CREATION_FAILED, e);
                }
            } else {
                // Unverified token: the key fields stay null, but encryptFor can still re-emit the
                // received ciphertext and signature.
                this.payload = null;
                this.issuerData = null;
                this.identity = null;
                this.encryptionKey = null;
                this.signingKey = null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Supplies the crypto context, the encoder and the clock used by the time checks.
     */
    public final DeviceManager context;
    /**
     * Measured in seconds, as are the constructor's conversions and the multiplication by 1000 in
     * the time checks.
     */
    public final long renewalWindowStart;
    public final long expiration;
    public final long sequenceNumber;
    public final long serialNumber;
    public final MslObject issuerData;
    public final String identity;
    public final SecretKey encryptionKey;
    public final SecretKey signingKey;
    public final TokenExtras userIdToken;
    /**
     * Null when an unverified token is parsed, and in that case hasPayload returns false.
     */
    public final MslObject payload;
    /**
     * Null for a locally built token, which is what makes encryptFor build and sign the token.
     */
    public final byte[] ciphertext;
    public final byte[] signature;
    public final boolean verified;
    /**
     * Maps an encoder format to the encoded bytes, filled by encodeFor.
     */
    public final HashMap encodedCache;
    /**
     * Maps an encoder format to the token object, filled by encryptFor.
     */
    public final HashMap tokenCache;
    static String userIdTokenKey;
    static String signFailure;
    static String signatureKey;
    static String serialNumberKey;
    static String keyAlgorithmSeparator;
    static String sessionDataPlaceholder;
    static String versionKey;
    static String renewableKey;
    static String keyFailure;
    static String algorithmErrorPrefix;
    static String encryptedDataKey;
    static String encryptFailure;
    static String issuerDataKey;
    static String encodedDataErrorPrefix;
    static String encryptionKeyBytesKey;
    static String signingKeyBytesKey;
    static String emptySignature;
    static String errorPrefix;
    static String signingAlgorithmKey;
    static String invalidRangeMessage;
    static String entityIdentityKey;
    static String defaultSigningKeyBytesKey;
    static String encryptionAlgorithmDefault;
    static String masterTokenIdentityKey;
    static String algorithmSeparator;
    static String invalidTokenMessage;
    static String identityFallback;
    static String expirationKey;
    static String ciphertextKey;
    static String identityFieldKey;
    static String renewalWindowStartKey;
    static String sequenceNumberKey;
    static String encryptionAlgorithmKey;
    static String signingAlgorithmDefault;

    public static void initStrings(boolean useMock) {
        if (useMock)
            initStrings(false);
        // Every static name and message used above is read from the string table here.
        userIdTokenKey = StringTable.lookup("");
        signFailure = StringTable.lookup("");
        signatureKey = StringTable.lookup("");
        serialNumberKey = StringTable.lookup("");
        keyAlgorithmSeparator = StringTable.lookup("");
        sessionDataPlaceholder = StringTable.lookup("");
        versionKey = StringTable.lookup("");
        renewableKey = StringTable.lookup("");
        keyFailure = StringTable.lookup("");
        algorithmErrorPrefix = StringTable.lookup("");
        encryptedDataKey = StringTable.lookup("");
        encryptFailure = StringTable.lookup("");
        issuerDataKey = StringTable.lookup("");
        encodedDataErrorPrefix = StringTable.lookup("");
        encryptionKeyBytesKey = StringTable.lookup("");
        signingKeyBytesKey = StringTable.lookup("");
        emptySignature = StringTable.lookup("");
        errorPrefix = StringTable.lookup("");
        signingAlgorithmKey = StringTable.lookup("");
        invalidRangeMessage = StringTable.lookup("");
        entityIdentityKey = StringTable.lookup("");
        defaultSigningKeyBytesKey = StringTable.lookup("");
        encryptionAlgorithmDefault = StringTable.lookup("");
        masterTokenIdentityKey = StringTable.lookup("");
        algorithmSeparator = StringTable.lookup("");
        invalidTokenMessage = StringTable.lookup("");
        identityFallback = StringTable.lookup("");
        expirationKey = StringTable.lookup("");
        ciphertextKey = StringTable.lookup("");
        identityFieldKey = StringTable.lookup("");
        renewalWindowStartKey = StringTable.lookup("");
        sequenceNumberKey = StringTable.lookup("");
        encryptionAlgorithmKey = StringTable.lookup("");
        signingAlgorithmDefault = StringTable.lookup("");
    }

    /**
     * Builds a readable form of the token without exposing the session data. The encrypted part is
     * replaced by a placeholder string.
     */
    @Override
    public final String toString() {
        EventMapper encoder = this.context.getEventMapper();
        MslObject tokenData = encoder.createObject();
        tokenData.put(Long.valueOf(renewalWindowStart), renewalWindowStartKey);
        tokenData.put(Long.valueOf(expiration), expirationKey);
        tokenData.put(Long.valueOf(sequenceNumber), sequenceNumberKey);
        tokenData.put(Long.valueOf(serialNumber), serialNumberKey);
        // Only the extras flag is shown, and only when it is true.
        TokenExtras extras = this.userIdToken;
        if (extras != null) {
            try {
                // keeps the catch clause below valid
                if (false) {
                    throw (MslEncoderException) null;
                }
                HashMap formats = ConnectivityListener.registry;
                MslObject extrasData = encoder.createObject();
                boolean flag = extras.flag;
                if (flag) {
                    extrasData.put(Boolean.valueOf(flag), renewableKey);
                }

                tokenData.put(extrasData, userIdTokenKey);
            } catch (MslEncoderException e) {
                // the token is printed without the extra data
            }
        }

        tokenData.put((Object) sessionDataPlaceholder, encryptedDataKey);
        MslObject token = encoder.createObject();
        token.put(tokenData, ciphertextKey);
        Object tokenSignature = this.signature;
        // A token that has not been signed prints the empty-signature placeholder instead of null.
        token.put(tokenSignature == null ? emptySignature : tokenSignature, signatureKey);

        return token.toString();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
