/*
 * Wraps an optional section treatment base as a GraphQL input value; a base left as
 * Optional.Absent is omitted from the serialized input, not sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallSectionTreatmentInput(
    val base: Optional<SectionTreatmentBaseInput> = Optional.Absent
) {
    override fun toString(): String {
        return "PinotCapabilitiesSmallSectionTreatmentInput(base=" + base + ")"
    }
}
