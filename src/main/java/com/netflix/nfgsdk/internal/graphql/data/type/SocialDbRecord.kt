/*
 * Holds two optional input fields that are compared, hashed and printed together. The constructor
 * that takes them is private, so outside callers only get instances with both fields Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SocialDbRecord private constructor(
		val base: Optional<AwardsBillboardBaseInput> = Optional.Absent,
		val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
	constructor() : this(Optional.Absent, Optional.Absent)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SocialDbRecord) return false

		if (base != other.base) return false
		if (capabilitiesByButton != other.capabilitiesByButton) return false

		return true
	}

	override fun hashCode(): Int {
		var result = base.hashCode()
		// Computes base hash times 31 plus the capabilitiesByButton hash, so swapping the two
		// values usually changes the result.
		result = 31 * result + capabilitiesByButton.hashCode()
		return result
	}

	override fun toString(): String {
		return "PinotCapabilitiesAwardsBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
	}
}
