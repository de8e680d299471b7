/*
 * Input object carrying an optional section treatment base, omitted from the request when left
 * Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(
    val base: Optional<SectionTreatmentBaseInput?> = Optional.Absent
)
