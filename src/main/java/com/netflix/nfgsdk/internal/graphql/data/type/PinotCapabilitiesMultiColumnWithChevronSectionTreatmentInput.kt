/*
 * Input wrapper whose single optional base field defaults to Optional.Absent, so an instance built
 * with no arguments leaves base out instead of holding a null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(
    val base: Optional<SectionTreatmentBaseInput> = Optional.Absent,
) {
    /**
     * Equality and hashing depend only on base, so two instances with equal base values behave as
     * the same map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(base=$base)"
    }
}
