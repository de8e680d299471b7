/*
 * Input object whose fields default to Optional.Absent, and a value is sent only when wrapped in
 * Optional.Present, even if that value is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB_PinotCapabilitiesMultiTitleBillboardEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent
)
