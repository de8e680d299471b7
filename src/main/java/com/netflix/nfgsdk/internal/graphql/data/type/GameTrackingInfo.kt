/*
 * Models a GraphQL input object whose single field base wraps a CapabilitiesBaseInput and defaults
 * to Optional.Absent, so callers can leave it out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// GraphQL input type
data class GameTrackingInfo(
    val base: Optional<CapabilitiesBaseInput> = Optional.Absent
) {
    /**
     * Equality depends only on base, so two instances that both leave base absent are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameTrackingInfo) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    /**
     * Prints the schema input name PinotCapabilitiesTallPanelEntityTreatmentInput rather than the
     * Kotlin class name.
     */
    override fun toString(): String {
        return "PinotCapabilitiesTallPanelEntityTreatmentInput(" +
            "base=$base" +
            ")"
    }


}
