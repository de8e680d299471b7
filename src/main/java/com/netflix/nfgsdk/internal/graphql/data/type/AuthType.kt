/*
 * Holds three optional fields of a GraphQL input object; each defaults to Optional.Absent, so a
 * field that is never set is left out of the request instead of being sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AuthType(
    val base: Optional<NavigationLevels?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
    val maxTotalButtons: Optional<Int?> = Optional.Absent
) {
    fun base() = base
    fun capabilitiesByButton() = capabilitiesByButton
    fun maxTotalButtons() = maxTotalButtons
    // Reports the GraphQL input type's name
    override fun toString(): String =
        "PinotCapabilitiesBoxshotWithReminderEntityTreatmentInput(base=" + base + ", capabilitiesByButton=" +
            capabilitiesByButton + ", maxTotalButtons=" + maxTotalButtons + ")"
}
