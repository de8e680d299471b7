/*
 * Mutable builder whose chained setters store response settings and whose build() hands all of
 * them to the ResponseData constructor. The Boolean fields stay null when not set, so ResponseData
 * applies its own defaults. The class also owns xorDecode and its lazily built key table, which
 * the config classes call to fill the static label strings used by toString.
 */
package app.config;

import java.util.Arrays;
import java.util.Map;

import cache.CacheEntry;
import app.crypto.CryptoBase;
import messaging.MessageSettings;

public class ResponseBuilder {
	private ResponseOwner owner;
	private Map<String, CryptoBase> attributes;
	private String label;
	private String encoding;
	private boolean lazy;
	private byte[] body;
	/**
	 * Null means unset, and ResponseData then falls back to a default: false for this flag, true
	 * for followRedirects and useCache.
	 */
	private Boolean useCompression;
	private Boolean followRedirects;
	private boolean privateFlag;
	private CacheEntry cacheEntry;
	private Boolean useCache;
	private MessageSettings settings;
	static String labelM;
	static String labelN;
	static String labelO;
	static String labelP;
	static String labelQ;
	static String labelR;
	static String labelS;
	static String labelT;
	static String labelU;
	static String labelV;
	static String labelW;
	static String labelX;
	/**
	 * Key table shared by every xorDecode call. It stays null until the first decode and then
	 * holds 32767 chars.
	 */
	public static char[] xorKey;

	static {
		initStrings(false);
	}

	/**
	 * Each call creates a new ResponseData. The body array reference is passed on, not copied, so
	 * later changes to the array show in every result built from it.
	 */
	public ResponseData build() {
		return new ResponseData(this.followRedirects, this.useCache,
				this.useCompression, this.encoding, this.settings, this.cacheEntry, this.body,
				this.label, this.owner, this.attributes, this.privateFlag, this.lazy);
	}

	public ResponseBuilder setSettings(MessageSettings settings2) {
		this.settings = settings2;
		return this;
	}

	public ResponseBuilder setOwner(ResponseOwner splash_activity) {
		this.owner = splash_activity;
		return this;
	}

	public ResponseBuilder setUseCompression(Boolean useCompression2) {
		this.useCompression = useCompression2;
		return this;
	}

	public ResponseBuilder setBody(byte[] block) {
		this.body = block;
		return this;
	}

	public ResponseBuilder setLazy(boolean value) {
		this.lazy = value;
		return this;
	}

	public ResponseBuilder setCacheEntry(CacheEntry cacheEntry2) {
		this.cacheEntry = cacheEntry2;
		return this;
	}

	public ResponseBuilder setEncoding(String authtoken_text) {
		this.encoding = authtoken_text;
		return this;
	}

	public static void initStrings(boolean block) {
		if (block) {
			initStrings(false);
		}
		labelM = xorDecode("");
		labelN = xorDecode("");
		labelO = xorDecode("");
		labelP = xorDecode("");
		labelQ = xorDecode("");
		labelR = xorDecode("");
		labelS = xorDecode("");
		labelT = xorDecode("");
		labelU = xorDecode("");
		labelV = xorDecode("");
		labelW = xorDecode("");
		labelX = xorDecode("");
	}

	/**
	 * Each output char is the input char XORed with the key char at the same index. An input
	 * longer than 32767 chars runs past the key and throws ArrayIndexOutOfBoundsException.
	 */
	public static String xorDecode(String xor) {
		// the key stream is built once and shared by every decoded string
		if (xorKey == null) {
			xorKey = new char[32767];
			int t = 3;
			for (int i = 0; i < 32767; i++) {
				// Each key value depends on the previous one and on the index. All terms are
				// non-negative, so the modulo keeps the value in 0..62.
				t = ((t + (t ^ i)) + 90) % 63;
				xorKey[i] = (char) t;
			}
		}
		char[] r = new char[xor.length()];
		char[] d = xor.toCharArray();
		for (int i = 0; i < xor.length(); i++) {
			// r starts zero-filled, so this addition simply stores the XOR result.
			r[i] = (char) (r[i] + ((char) (d[i] ^ xorKey[i])));
		}
		return new String(r);
	}

	public ResponseBuilder setPrivate(boolean key) {
		this.privateFlag = key;
		return this;
	}

	@Override
	public String toString() {
		// The body is printed with Arrays.toString so that its contents appear rather than an
		// array reference.
		return labelV + this.followRedirects + labelS + this.useCache + labelW
				+ this.useCompression + labelT + this.encoding + labelX + this.settings
				+ labelP + this.cacheEntry + labelM + Arrays.toString(this.body) + labelR
				+ this.label + labelQ + this.owner + labelN + this.attributes + labelO
				+ this.privateFlag + labelU + this.lazy + "";
	}
}
