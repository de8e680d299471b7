/*
 * Input with two optional fields, an entity-treatment base and capabilitiesByButton, each omitted
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
