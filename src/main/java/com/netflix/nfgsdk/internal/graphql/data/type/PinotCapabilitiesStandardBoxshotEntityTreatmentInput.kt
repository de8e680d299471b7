/*
 * Input with one optional base field that is omitted unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardBoxshotEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
)
