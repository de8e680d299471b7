/*
 * GraphQL input carrying an optional section treatment base; the toString override gives the same
 * ClassName(base=...) text that a data class prints by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesContinueWatchingSectionTreatmentInput(
    val base: Optional<SectionTreatmentBaseInput> = Optional.Absent
) {
    override fun toString(): String {
        return "PinotCapabilitiesContinueWatchingSectionTreatmentInput(base=" + base + ")"
    }
}
