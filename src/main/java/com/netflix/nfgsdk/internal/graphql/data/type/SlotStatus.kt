/*
 * Wraps one optional base input value and compares, hashes and prints instances by that value
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SlotStatus private constructor(
		val base: Optional<BannerSectionBaseInput?> = Optional.Absent
) {
	/**
	 * Outside this class, this no-argument constructor is the only way to create an instance, so
	 * base is always Absent there.
	 */
	constructor() : this(Optional.Absent)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SlotStatus) return false

		if (base != other.base) return false

		return true
	}

	override fun hashCode(): Int {
		return base.hashCode()
	}

	override fun toString(): String {
		return "PinotCapabilitiesBannerSectionTreatmentInput(base=$base)"
	}
}
