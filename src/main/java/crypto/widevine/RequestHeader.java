/*
 * Stores a request header's type, id, attribute map, tag and checksum, and formats them into one
 * string. The map is kept by reference, so later changes to it show up in the toString output.
 */
package crypto.widevine;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RequestHeader {

	static String closeLabel;
	static String emptyValueLabel;
	static String endLabel;
	static String equalsLabel;
	static String headerLabel;
	static String openLabel;
	public final Map attributes;
	public final String checksum;
	public final String id;
	public final String tag;
	public final String type;
	static String pairSeparator;

	static {
		initStrings(false);
	}

	public static void initStrings(boolean sendStrings) {

		if (sendStrings) {
			initStrings(false);
		}

		openLabel = StringDecoder.decode("");
		closeLabel = StringDecoder.decode("");
		equalsLabel = StringDecoder.decode("");
		headerLabel = StringDecoder.decode("");

		pairSeparator = StringDecoder.decode("");
		emptyValueLabel = StringDecoder.decode("");
		endLabel = StringDecoder.decode("");
	}

	public RequestHeader(String type, String id, HashMap attributes, String tag, String checksum) {

		super();
		this.type = type;
		this.id = id;
		this.attributes = attributes;
		this.tag = tag;
		this.checksum = checksum;
	}

	@Override
	public final String toString() {

		StringBuilder buff = new StringBuilder(headerLabel);
		buff.append(type);
		buff.append(equalsLabel);
		buff.append(id);
		buff.append(openLabel);

		// A null or empty map prints the empty-value label in place of pairs. Otherwise each entry
		// prints as key=value, joined by the pair separator, in the map's iteration order, which
		// HashMap does not fix.
		if (attributes == null || attributes.size() < 1) {
			buff.append(emptyValueLabel);
		} else {
			buff.append("");

			boolean first = true;
			// Keys and values are cast to String, so a map that holds other types fails here with
			// ClassCastException.
			for (String key : (Set<String>) attributes.keySet()) {
				if (first)
					first = false;
				else
					buff.append(pairSeparator);

				buff.append(key);
				buff.append('=');
				buff.append((String) attributes.get(key));
			}

			buff.append("");
		}

		buff.append(endLabel);
		buff.append(tag);
		buff.append(closeLabel);
		buff.append(checksum);
		buff.append("");

		return buff.toString();
	}
}
