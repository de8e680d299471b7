/*
 * Holds one shared Jackson JsonFactory that rejects duplicate object field names while parsing and
 * does not intern field names.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.StreamReadFeature;

public final class set {
	/** Shared JSON factory singleton. */
	static class set_2 {
		public static final JsonFactory factory = JsonFactory.builder()
			.enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
			.disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
			.build();
	}
}
