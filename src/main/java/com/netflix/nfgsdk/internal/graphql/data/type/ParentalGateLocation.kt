package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Properties of a `PinotCapabilitiesBoxShotWithRankEntityTreatment`
 *
 */
data class ParentalGateLocation(
    val base: Optional<BoxShotWithRankBaseInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name rather than the class name
    override fun toString(): String =
        "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(base=$base)"
}
