/*
 * Immutable response description, built from the values a ResponseBuilder collected and exposed
 * through the MessageSpec interface. The constructor turns the nullable Booleans into primitives
 * with defaults and replaces a null attribute map with an empty one; after that, the getters
 * return the stored fields. equals and hashCode cover all twelve instance fields with matching
 * null handling, and they compare and hash the body array by content. writeBody streams the body
 * out, while resolveCache and getCacheKeys expose the cache entry and the owner's auth session.
 */
package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import auth.AuthSession;
import cache.CacheEntry;
import data.AchievementDaoImpl;
import messaging.BodyOutputStream;
import messaging.CacheQuery;
import messaging.MessageConfig;
import messaging.MessageSettings;
import messaging.MessageSpec;
import session.SessionData;

public final class ResponseData implements MessageSpec {
	/**
	 * Comes from the builder's followRedirects value and is true when that value was null.
	 */
	public final boolean required;
	/**
	 * Comes from the builder's useCache value, defaults to true, and is what isVisible reports.
	 */
	public final boolean enabled;
	/**
	 * Comes from the builder's useCompression value and defaults to false.
	 */
	public final boolean readOnly;
	public final MessageSettings settings;
	public final CacheEntry cacheEntry;
	public final byte[] body;
	public final boolean privateFlag;
	public final boolean lazy;
	public final String encoding;
	public final String label;
	public final ResponseOwner owner;
	/**
	 * Never null after construction, because a null argument becomes an empty map.
	 */
	public final Map attributes;
	static String partM;
	static String partN;
	static String partO;
	static String partP;
	static String partQ;
	static String partR;
	static String partS;
	static String partT;
	static String partU;
	static String partV;
	static String partW;
	static String partX;

	static {
		initStrings(false);
	}

	@Override
	public final CacheEntry resolveCache(CacheQuery object,
			boolean flag, boolean name) {
		// Only a null query with name set to true yields the stored entry. A non-null query or
		// name false gives null, and flag plays no part.
		if (object == null && name) {
			return this.cacheEntry;
		} else {
			return null;
		}
	}

	@Override
	public final Set getCacheKeys() {
		// The owner must be a MslClient. Any other owner type throws ClassCastException here, and
		// a null owner throws NullPointerException on the call.
		AuthSession session = ((MslClient) this.owner).getAuthSession();
		if (session != null) {
			return Collections.singleton(session);
		} else {
			return Collections.emptySet();
		}
	}

	@Override
	public final boolean equals(Object skill) {
		// Checks for the same instance first, then compares the primitive flags before any object
		// field, so cheap mismatches return early.
		if (skill == this) {
			return true;
		} else if (skill instanceof ResponseData) {
			ResponseData other = (ResponseData) skill;
			if (this.required != other.required) {
				return false;
			} else if (this.enabled != other.enabled) {
				return false;
			} else if (this.readOnly != other.readOnly) {
				return false;
			} else if (this.privateFlag != other.privateFlag) {
				return false;
			} else if (this.lazy != other.lazy) {
				return false;
			} else {
				String thisLabel = this.label;
				String otherLabel = other.label;
				if (thisLabel == null) {
					if (otherLabel != null) {
						return false;
					}
				} else if (!thisLabel.equals(otherLabel)) {
					return false;
				}
				MessageSettings thisSettings = this.settings;
				MessageSettings otherSettings = other.settings;
				if (thisSettings == null) {
					if (otherSettings != null) {
						return false;
					}
				} else if (!thisSettings.equals(otherSettings)) {
					return false;
				}
				String thisEncoding = this.encoding;
				String otherEncoding = other.encoding;
				if (thisEncoding == null) {
					if (otherEncoding != null) {
						return false;
					}
				} else if (!thisEncoding.equals(otherEncoding)) {
					return false;
				}
				CacheEntry thisCacheEntry = this.cacheEntry;
				CacheEntry otherCacheEntry = other.cacheEntry;
				if (thisCacheEntry == null) {
					if (otherCacheEntry != null) {
						return false;
					}
				} else if (!thisCacheEntry.equals(otherCacheEntry)) {
					return false;
				}
				// Arrays.equals treats two null bodies as equal and compares non-null bodies
				// element by element, which matches Arrays.hashCode in hashCode.
				if (!Arrays.equals(this.body, other.body)) {
					return false;
				} else {
					ResponseOwner thisOwner = this.owner;
					ResponseOwner otherOwner = other.owner;
					if (thisOwner == null) {
						if (otherOwner != null) {
							return false;
						}
					} else if (!thisOwner.equals(otherOwner)) {
						return false;
					}
					Map thisAttributes = this.attributes;
					Map otherAttributes = other.attributes;
					if (thisAttributes == null) {
						if (otherAttributes != null) {
							return false;
						}
					} else if (!thisAttributes.equals(otherAttributes)) {
						return false;
					}
					return true;
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Each step multiplies by 59 and adds a term: 79 for true, 97 for false and 43 for null.
		// Example: with required and enabled both true, the result after the enabled step is (79 +
		// 59) * 59 + 79 = 8221.
		int result;
		if (this.required) {
			result = 79;
		} else {
			result = 97;
		}
		// This equals starting from 1 and computing 1 * 59 plus the first flag term.
		result = result + 59;
		result = result * 59 + (this.enabled ? 79 : 97);
		result = result * 59 + (this.readOnly ? 79 : 97);
		result = result * 59 + (this.privateFlag ? 79 : 97);
		result = result * 59 + (this.lazy ? 79 : 97);
		String labelValue = this.label;
		result = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
		MessageSettings settingsValue = this.settings;
		result = result * 59 + (settingsValue == null ? 43 : settingsValue.hashCode());
		String encodingValue = this.encoding;
		result = result * 59 + (encodingValue == null ? 43 : encodingValue.hashCode());
		CacheEntry cacheEntryValue = this.cacheEntry;
		result = result * 59 + (cacheEntryValue == null ? 43 : cacheEntryValue.hashCode());
		result = result * 59 + Arrays.hashCode(this.body);
		ResponseOwner ownerValue = this.owner;
		result = result * 59 + (ownerValue == null ? 43 : ownerValue.hashCode());
		Map attributesValue = this.attributes;
		return result * 59 + (attributesValue != null ? attributesValue.hashCode() : 43);
	}

	@Override
	public final String toString() {
		return partO + this.required + partP + this.enabled + partN + this.readOnly
				+ partS + this.privateFlag + partW + this.lazy + partM + this.label
				+ partV + this.settings + partQ + this.encoding + partT + this.cacheEntry
				+ partX + Arrays.toString(this.body) + partU + this.owner + partR
				+ this.attributes + "";
	}

	@Override
	public final String getEncoding() {
		return this.encoding;
	}

	@Override
	public final void writeBody(BodyOutputStream outputStream)
			throws IOException {
		// A null body writes nothing and leaves the stream open. Otherwise the whole array is
		// written and the stream is closed, so callers must not write to it afterwards.
		byte[] content = this.body;
		if (content != null) {
			outputStream.write(content, 0, content.length);
			outputStream.close();
		}
	}

	public ResponseData(Boolean followRedirects,
			Boolean useCache, Boolean useCompression,
			String encoding, MessageSettings settings,
			CacheEntry cacheEntry, byte[] body,
			String label, ResponseOwner owner,
			Map attributes, boolean privateFlag, boolean lazy) {
		// Each of the three nullable Booleans falls back to its default here: true, true and false
		// in that order.
		this.required = followRedirects != null ? followRedirects : true;
		this.enabled = useCache != null ? useCache : true;
		this.readOnly = useCompression != null ? useCompression : false;
		this.encoding = encoding;
		this.settings = settings;
		this.cacheEntry = cacheEntry;
		this.body = body;
		this.label = label;
		this.owner = owner;
		this.privateFlag = privateFlag;
		this.lazy = lazy;
		this.attributes = attributes == null ? Collections.emptyMap() : attributes;
	}

	/**
	 * Uses the same pattern as the builders: block true assigns every part twice, and both paths
	 * leave identical values.
	 */
	public static void initStrings(boolean block) {
		if (block) {
			initStrings(false);
		}
		partM = ResponseBuilder.xorDecode("");
		partN = ResponseBuilder.xorDecode("");
		partO = ResponseBuilder.xorDecode("");
		partP = ResponseBuilder.xorDecode("");
		partQ = ResponseBuilder.xorDecode("");
		partR = ResponseBuilder.xorDecode("");
		partS = ResponseBuilder.xorDecode("");
		partT = ResponseBuilder.xorDecode("");
		partU = ResponseBuilder.xorDecode("");
		partV = ResponseBuilder.xorDecode("");
		partW = ResponseBuilder.xorDecode("");
		partX = ResponseBuilder.xorDecode("");
	}

	@Override
	public final void readFrom(AchievementDaoImpl inputStream, InputStream stream) {
	}

	@Override
	public final void configure(MessageConfig unlockManager,
			boolean buildConfig) {
	}

	@Override
	public final boolean isLazy() {
		return this.lazy;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}

	@Override
	public final MessageSettings getSettings() {
		return this.settings;
	}

	@Override
	public final boolean isExpired() {
		return false;
	}

	@Override
	public final SessionData getBody() {
		// No SessionData is offered. The raw bytes are reachable only through writeBody and the
		// public body field.
		return null;
	}

	@Override
	public final boolean isPrivate() {
		return this.privateFlag;
	}

	@Override
	public final boolean isVisible() {
		return this.enabled;
	}

	@Override
	public final boolean isRequired() {
		return this.required;
	}

	@Override
	public final boolean isReadOnly() {
		return this.readOnly;
	}

	@Override
	public final Map getAttributes() {
		return this.attributes;
	}
}
