/*
 * Carries one optional base field for a GraphQL input object; leaving it Absent keeps it out of
 * the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CLUtils(
    val base: Optional<NavigationLevels> = Optional.Absent
) {
    // Reports the GraphQL input type's name
    override fun toString(): String = "PinotCapabilitiesChannelBoxshotEntityTreatmentInput(base=" + base + ")"
}
