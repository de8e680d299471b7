/*
 * Carries a single optional NavigationLevels base for a GraphQL input object; an unset field stays
 * Absent and is omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ClLogger(
    val base: Optional<NavigationLevels> = Optional.Absent
) {
    // Reports the GraphQL input type's name
    override fun toString(): String = "PinotCapabilitiesStandardEpisodicEntityTreatmentInput(base=" + base + ")"
}
