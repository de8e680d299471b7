/*
 * Groups a session identifier, a key token and token options as final references, and renders them
 * in one labelled string. The labels are set once, when the class loads.
 */
package crypto.widevine;

import msl.token.KeyToken;
import msl.token.TokenOptions;

public final class MessageEnvelope {
	static String closeLabel;
	static String headerLabel;

	static String openLabel;
	public final TokenOptions options;
	public final KeyToken keys;
	public final String sessionId;

	static {
		initStrings(false);
	}

	/**
	 * Passing true runs the assignments twice; either way each label is taken again from
	 * StringDecoder.
	 */
	public static void initStrings(boolean sendStrings) {
		if (sendStrings) {
			initStrings(false);
		}

		openLabel = StringDecoder.decode("");
		headerLabel = StringDecoder.decode("");
		closeLabel = StringDecoder.decode("");
	}

	public MessageEnvelope(String sessionID, KeyToken keys, TokenOptions options) {

		super();
		sessionId = sessionID;
		this.keys = keys;
		this.options = options;
	}

	@Override
	public final String toString() {
		return new StringBuilder(headerLabel).append(sessionId).append(openLabel).append(keys).append(closeLabel).append(options).append('}').toString();
	}
}
