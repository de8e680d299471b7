/*
 * Input value holding only an optional entity treatment base, which is left out of the request
 * while it stays Optional.Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSmallBoxshotEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
) {
    override fun toString(): String = "PinotCapabilitiesSmallBoxshotEntityTreatmentInput(base=" + base + ")"
}
