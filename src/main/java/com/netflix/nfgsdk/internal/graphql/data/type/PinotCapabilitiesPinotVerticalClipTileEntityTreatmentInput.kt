/*
 * Input object pairing an entity treatment base with per-button capabilities; either may be left
 * Absent on its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Ab67034_PinotCapabilitiesPinotVerticalClipTileEntityTreatmentInput(
    val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
    val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
)
