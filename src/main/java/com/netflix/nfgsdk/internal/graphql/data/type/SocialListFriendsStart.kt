/*
 * Maps raw schema enum strings to Kotlin constants, and UNKNOWN__ catches any unrecognised value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The status of the block
 */
enum class SocialListFriendsStart(
		val rawValue: String
) {
	NONE("NONE"),
	BLOCKED("BLOCKED"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type: EnumType = EnumType(
				"NGPPlayerPrivacy_BlockStatus",
				listOf(
						"NONE",
						"BLOCKED"
				)
		)

		/**
		 * Searches entries in a linear scan: "BLOCKED" gives BLOCKED, while any unlisted string
		 * such as "PENDING" gives UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String): SocialListFriendsStart = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
