/*
 * Input holding two optional fields that both default to Optional.Absent; equality, hashing and
 * the string form are written by hand over exactly those two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Ab74427PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ab74427PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false

        return true
    }

    /**
     * Combines the two hashes with multiplier 31: for a base hash of 2 and a capabilitiesByButton
     * hash of 5, the result is 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name keeps an underscore that the class name lacks.
        return "Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
