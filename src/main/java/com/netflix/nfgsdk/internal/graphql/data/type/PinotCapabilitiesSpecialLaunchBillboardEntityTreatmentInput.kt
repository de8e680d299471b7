/*
 * GraphQL input pairing an optional entity treatment base with an optional button engagement type,
 * both Optional.Absent by default so they are omitted unless given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
    /**
     * Fields are printed in constructor order, each shown as its Optional wrapper, so an unset
     * field reads as Absent.
     */
    override fun toString(): String {
        return "PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
            capabilitiesByButton + ")"
    }
}
