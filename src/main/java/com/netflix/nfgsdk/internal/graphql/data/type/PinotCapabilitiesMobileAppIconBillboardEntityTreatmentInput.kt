/*
 * Carries an optional entity treatment base and an optional button engagement type as a GraphQL
 * input; each stays Optional.Absent unless set, so either can be sent alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType> = Optional.Absent
) {
    /**
     * Prints each field as its Optional wrapper, either Absent or the wrapped value, in the
     * constructor's property order.
     */
    override fun toString(): String = "PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput(base=" + base +
        ", capabilitiesByButton=" + capabilitiesByButton + ")"
}
