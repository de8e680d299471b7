/*
 * Input object carrying only a section treatment base; an Absent base is omitted from the request,
 * unlike Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(
    val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
)
