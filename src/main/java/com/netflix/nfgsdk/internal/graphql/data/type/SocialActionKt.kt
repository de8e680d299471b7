/*
 * Carries four optional version-related input fields, each defaulting to Optional.Absent, with
 * value equality and hashing over all four.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SocialActionKt(
		val appVersion: Optional<String> = Optional.Absent,
		val appVersionState: Optional<NoConnectionError> = Optional.Absent,
		val osVersion: Optional<String> = Optional.Absent,
		val sdkVersion: Optional<String> = Optional.Absent
) {
	/**
	 * Two instances are equal only when every field matches, including whether each one is Absent
	 * or Present.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SocialActionKt) return false

		if (appVersion != other.appVersion) return false
		if (appVersionState != other.appVersionState) return false
		if (osVersion != other.osVersion) return false
		if (sdkVersion != other.sdkVersion) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the field hashes with multiplier 31 in declaration order: hashes a, b, c, d
		// give ((a*31+b)*31+c)*31+d, wrapping silently on Int overflow.
		var result = appVersion.hashCode()
		result = 31 * result + appVersionState.hashCode()
		result = 31 * result + osVersion.hashCode()
		result = 31 * result + sdkVersion.hashCode()
		return result
	}

	override fun toString(): String {
		return "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
	}
}
