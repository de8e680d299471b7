/*
 * Carries a header blob, an initialization vector and a payload as public mutable fields, and
 * formats them with the payload shown as unwrapped Base64.
 */
package crypto.widevine;

import android.util.Base64;

import util.ByteEncoding;

public final class SealedPayload {

	static String prefix;
	static String separator;
	static String suffix;
	
	public DataBlob header;
	public byte[] iv;
	public byte[] payload;

	static {
		initStrings(false);
	}

	public static void initStrings(boolean sendStrings) {
		if (sendStrings) {
			initStrings(false);
		}

		separator = StringDecoder.decode("");
		prefix = StringDecoder.decode("");
		suffix = StringDecoder.decode("");
	}

	public final byte[] getPayload() {
		return payload;
	}

	public final String encodeBase64() {
		// A missing payload gives null, and toString then appends it as the text "null".
		if (payload != null) {
			return Base64.encodeToString(payload, Base64.NO_WRAP);
		}
		return null;
	}

	@Override
	public final String toString() {
		return new StringBuilder(prefix).append(header).append(suffix).append(ByteEncoding.format(iv)).append(separator).append(encodeBase64()).append('}').toString();
	}
}
