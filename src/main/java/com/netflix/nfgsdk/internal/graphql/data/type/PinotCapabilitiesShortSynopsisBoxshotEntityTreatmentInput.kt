/*
 * Input object with a single optional entity treatment base, Absent by default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab73761_PinotCapabilitiesShortSynopsisBoxshotEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
)
