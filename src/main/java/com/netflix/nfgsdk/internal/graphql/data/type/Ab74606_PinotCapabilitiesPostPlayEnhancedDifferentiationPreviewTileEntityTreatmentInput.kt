/*
 * Input value with two independent nullable optional fields; each defaults to Optional.Absent and
 * is left out unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class Ab74606_PinotCapabilitiesPostPlayEnhancedDifferentiationPreviewTileEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
)
