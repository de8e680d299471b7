/*
 * Implements encrypt, decrypt, sign and verify by handing the cryptography to a WidevineEngine,
 * which works with a session key together with encryption and signing key blobs. A context is
 * built in one of two ways. It can come from a fresh key exchange, where the engine creates the
 * session key. It can also come from stored credentials, where the engine restores it, and
 * buildKeyRequestData writes those same fields back out. Ciphertext travels in an
 * EncryptedEnvelope with a fresh 16-byte IV, and signatures travel in a SignatureEnvelope; the
 * caller's encoder serializes both.
 */
package crypto.widevine;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

import java.util.Objects;
import java.util.Random;

import app.crypto.CryptoBase;
import app.crypto.EncryptedEnvelope;
import app.crypto.SignatureEnvelope;
import app.session.SessionHost;
import context.SecurityContext;
import drm.ServiceContext;
import drm.WidevineEngine;
import encoding.EncodedObject;
import encoding.EncoderFactory;
import encoding.EncoderFormat;
import json.JsonObject2;
import keyx.WidevineRequestData;
import keyx.WidevineResponseData;
import lombok.SneakyThrows;
import util.TextChecks;

public final class WidevineCryptoContext extends CryptoBase {

	static String cipherLabel;
	static String decryptErrorMessage;
	static String encryptErrorMessage;

	static String engineMissingMessage;

	static String keyExchangeTag;
	static String keyTokenName;
	static String nullEngineMessage;
	static String prefixLabel;
	static String separatorLabel;
	static String signErrorMessage;
	static String signFailedMessage;
	static String signLabel;
	static String signingKeyName;
	static String toStringSeparator;
	static String tokenValueName;
	static String encryptionKeyName;
	static String verifyErrorMessage;
	static String verifyEngineMissingMessage;

	static {
		initStrings(false);
	}

	public static void initStrings(boolean sendStrings) {

		if (sendStrings) {
			initStrings(false);
		}

		cipherLabel = StringDecoder.decode("");
		decryptErrorMessage = StringDecoder.decode("");
		signLabel = StringDecoder.decode("");
		engineMissingMessage = StringDecoder.decode("");
		separatorLabel = StringDecoder.decode("");
		prefixLabel = StringDecoder.decode("");
		keyTokenName = StringDecoder.decode("");
		encryptErrorMessage = StringDecoder.decode("");
		tokenValueName = StringDecoder.decode("");
		signErrorMessage = StringDecoder.decode("");
		signingKeyName = StringDecoder.decode("");
		encryptionKeyName = StringDecoder.decode("");
		signFailedMessage = StringDecoder.decode("");
		verifyEngineMissingMessage = StringDecoder.decode("");
		keyExchangeTag = StringDecoder.decode("");
		toStringSeparator = StringDecoder.decode("");
		nullEngineMessage = StringDecoder.decode("");
		verifyErrorMessage = StringDecoder.decode("");
	}

	/**
	 * Marked transient, like sessionKey, so Java serialization skips these two fields but not the
	 * key blobs or the random source.
	 */
	public final transient WidevineEngine engine;
	public final SecurityContext randomSource;

	public final DataBlob encryptionKey;
	public final DataBlob signingKey;
	public final transient SealedPayload sessionKey;


	/**
	 * Takes the service's default engine and wraps the response's two keys as DataBlobs, which
	 * throw on empty data. Only then does the engine create the session key from the request, the
	 * key response and both blobs.
	 */
	public WidevineCryptoContext(SessionHost service, SecurityContext rng, WidevineRequestData request,
			WidevineResponseData keyData) {

		super();
		engine = ((ServiceContext) service).getDefaultEngine();
		// the result is discarded; only the conversion itself runs
		Objects.toString(engine);
		randomSource = rng;
		encryptionKey = new DataBlob(keyData.getEncryptionKey());
		signingKey = new DataBlob(keyData.getSigningKey());
		sessionKey = engine.createSessionKey(request, keyData.getKeyResponse(), encryptionKey, signingKey);
	}


	public WidevineCryptoContext(SessionHost service, SecurityContext rng,
			JsonObject2 credentials) throws RestoreKeyFailedException {

		super();


		// Reads the four fields that buildKeyRequestData writes. Only the encryption key is read
		// with getString; the others use optString.
		String encryptionKeyData	= credentials.getString(encryptionKeyName);
		String signingKeyData	= credentials.optString(signingKeyName);
		String sessionKeyData	= credentials.optString(keyTokenName);
		String tokenValue	= credentials.optString(tokenValueName);

		boolean noToken = TextChecks.isEmpty(tokenValue);
		ServiceContext provider = (ServiceContext) service;
		WidevineEngine selected;

		if (noToken) {

			selected = provider.getDefaultEngine();
			Objects.toString(selected);
		} else {

			selected = provider.getEngine(tokenValue);
			Objects.toString(selected);

			// fall back to the default engine when none matches the stored token
			if (selected == null)
				selected = provider.getDefaultEngine();
		}
		engine = selected;

		// The random source is checked after the engine is chosen but before any key blob is
		// built.
		if (rng == null)
			throw new IllegalStateException(nullEngineMessage);

		randomSource = rng;
		// Each DataBlob throws IllegalStateException if its text is empty or decodes to no bytes,
		// so a credential that lacks one of the three keys stops construction here.
		encryptionKey = new DataBlob(encryptionKeyData);
		signingKey = new DataBlob(signingKeyData);
		sessionKey = engine.restoreSessionKey(new DataBlob(sessionKeyData));
	}


	@Override
	@SneakyThrows
	public final byte[] decrypt(byte[] ciphertext, EncoderFactory decoder)
	{
		if (encryptionKey == null) {
			throw new MslCryptoException(WidevineErrors.DECRYPT_NOT_SUPPORTED, engineMissingMessage);
		}

		try {

			// Parses the bytes with the caller's decoder, lets EncryptedEnvelope detect the
			// envelope version from the parsed object, and passes the ciphertext and IV to the
			// engine.
			EncodedObject decoded = decoder.parseObject(ciphertext);

			EncryptedEnvelope envelope = new EncryptedEnvelope(decoded, EncryptedEnvelope.detectVersion(decoded));
			byte[] cipher	= envelope.ciphertext;
			byte[] iv		= envelope.iv;

			// An empty ciphertext returns an empty array without calling the engine, just as
			// encrypt skips the engine for empty plaintext.
			if (cipher.length == 0) {
				return new byte[0];
			}
			return engine.decrypt(sessionKey, encryptionKey, cipher, iv);
		} catch (DecryptFailedException decryptExec) {

			Throwable msg = decryptExec.getCause() != null ? decryptExec.getCause() : decryptExec;
			throw new WidevineContextException(decryptErrorMessage, msg);
		} catch (Throwable decryptError) {
			throw new WidevineContextException(decryptErrorMessage, decryptError);
		}
	}

	@Override
	public final byte[] encrypt(byte[] plaintext, EncoderFactory encoder, EncoderFormat format)
			throws MslCryptoException {
		if (encryptionKey == null) {
			throw new MslCryptoException(WidevineErrors.ENCRYPT_NOT_SUPPORTED, engineMissingMessage);
		}

		try {

			// A new 16-byte IV is drawn from the context's random source on every call, so two
			// encryptions of the same plaintext carry different IVs.
			Random rng	= randomSource.getRandom();

			int ivLen	= 16;

			byte[] ivBuffer = new byte[ivLen];

			rng.nextBytes(ivBuffer);

			byte[] plainData = plaintext;
			byte[] ivData	= ivBuffer;
			byte[] cipher;

			if (plainData.length == 0) {
				cipher = new byte[0];
			} else {
				cipher	= engine.encrypt(sessionKey, encryptionKey, plainData, ivData);
			}

			// The envelope gets an empty key id and is then turned into an encoded object and
			// serialized in the requested format.
			String keyID = "";
			EncryptedEnvelope envelope	= new EncryptedEnvelope(keyID, ivData, cipher);

			EncodedObject encoded = envelope.toEncodedObject(encoder, format);

			byte[] kDataBlob = encoder.encodeObject(encoded, format);

			return kDataBlob;
		} catch (EncryptFailedException encryptExec) {

			Throwable msg = encryptExec.getCause() != null ? encryptExec.getCause() : encryptExec;
			throw new WidevineContextException(encryptErrorMessage, msg);
		} catch (Throwable encryptError) {
			throw new WidevineContextException(encryptErrorMessage, encryptError);
		}
	}

	@Override
	public final byte[] sign(byte[] message, EncoderFactory encoder, EncoderFormat format)
			throws MslCryptoException
	{

		if (signingKey == null) {
			throw new MslCryptoException(WidevineErrors.SIGN_NOT_SUPPORTED, verifyEngineMissingMessage);
		}
		try {

			// The engine signs with the session and signing keys, and its raw signature is wrapped
			// in a SignatureEnvelope and serialized with the caller's encoder and format.
			byte[] buffer		= engine.sign(sessionKey, signingKey, message);

			SignatureEnvelope signature	= new SignatureEnvelope(buffer);
			byte[] signatureData = signature.getBytes(encoder, format);

			return signatureData;
		} catch (SignFailedException signException) {

			Throwable cause = signException.getCause() != null ? signException.getCause() : signException;
			throw new WidevineContextException(signFailedMessage, cause);
		} catch (Throwable envelopeException) {
			throw new WidevineContextException(signErrorMessage, envelopeException);
		}

	}

	@Override
	@SneakyThrows
	public final boolean verify(byte[] message, byte[] signature, EncoderFactory encoder) {
		try {

			// This check sits inside the try, so its MslCryptoException reaches the catch that
			// rethrows it unchanged and not the generic wrapper.
			if (signingKey == null) {
				throw new MslCryptoException(WidevineErrors.VERIFY_NOT_SUPPORTED, verifyEngineMissingMessage);
			}

			SignatureEnvelope sigEnvelope	= SignatureEnvelope.parse(signature, encoder);

			byte[] tokenData	= sigEnvelope.signature;

			return engine.verify(sessionKey, signingKey, message, tokenData);
		} catch (MslEncodingException encodingException) {
			throw new MslCryptoException(WidevineErrors.SIGNATURE_ENVELOPE_PARSE_ERROR, encodingException);
		} catch (MslCryptoException cryptoException) {
			throw cryptoException;
		} catch (VerifyFailedException verifyFailedExc) {
			Throwable msg = verifyFailedExc.getCause() != null ? verifyFailedExc.getCause() : verifyFailedExc;
			throw new WidevineContextException(verifyErrorMessage, msg);
		} catch (Throwable error) {
			throw new WidevineContextException(verifyErrorMessage, error);
		}
	}

	/**
	 * Writes the key texts, the session key's header text and the engine id under the same names
	 * that the credentials constructor reads back. Note that put takes the value first and the
	 * name second.
	 */
	public final JsonObject2 buildKeyRequestData(){

		JsonObject2 objWidevineObject = new JsonObject2();


		objWidevineObject.put((Object) encryptionKey.text, WidevineCryptoContext.encryptionKeyName);
		objWidevineObject.put((Object) signingKey.text,  WidevineCryptoContext.signingKeyName);
		objWidevineObject.put((Object) sessionKey.header.text, WidevineCryptoContext.keyTokenName);
		objWidevineObject.put((Object) engine.getId(), tokenValueName);

		return objWidevineObject;
	}

	@Override
	public final String toString() {

		StringBuilder strBuffer = new StringBuilder(prefixLabel);

		strBuffer.append(encryptionKey);
		strBuffer.append(separatorLabel);
		strBuffer.append(signingKey);
		strBuffer.append(cipherLabel);
		strBuffer.append(randomSource);
		strBuffer.append(toStringSeparator);
		strBuffer.append(sessionKey);
		strBuffer.append(signLabel);

		return strBuffer.toString();
	}
}
