/*
 * Holds one value in two forms, a byte array and its text encoding, and derives the form the
 * chosen constructor was not given through ByteEncoding. Empty data is rejected with
 * IllegalStateException.
 */
package crypto.widevine;

import util.ByteEncoding;
import util.StringChecks;

public final class DataBlob {
	static String emptyMessage;
	static String prefixLabel;
	public final byte[] bytes;
	public final String text;

	static {
		initStrings(false);
	}

	/**
	 * Checks the text before decoding it and then checks the decoded bytes, so both an empty
	 * string and a string that decodes to no bytes fail.
	 */
	public DataBlob(String data) {

		super();
		if (StringChecks.isEmpty(data))
			throw new IllegalStateException(emptyMessage);

		text = data;
		bytes = ByteEncoding.decode(data);
		checkNotEmpty();
	}

	/**
	 * The array is stored as given, and a null or empty array fails before any encoding is
	 * attempted.
	 */
	public DataBlob(byte[] data) {

		super();
		bytes = data;
		checkNotEmpty();
		text = ByteEncoding.encode(data);
	}

	public final void checkNotEmpty() {

		if (bytes == null || bytes.length == 0) {
			throw new IllegalStateException(emptyMessage);
		}
	}

	public static void initStrings(boolean sendStrings) {
		if (sendStrings) {
			initStrings(false);
		}

		prefixLabel = StringDecoder.decode("");
		emptyMessage = StringDecoder.decode("");
	}

	@Override
	public final String toString() {

		StringBuilder buff = new StringBuilder(prefixLabel);
		buff.append(text);
		buff.append('}');

		return buff.toString();
	}
}
