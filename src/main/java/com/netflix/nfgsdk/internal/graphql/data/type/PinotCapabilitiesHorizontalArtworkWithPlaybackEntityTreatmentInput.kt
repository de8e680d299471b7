/*
 * Input holding one optional base field; left at Optional.Absent it is omitted from the request,
 * unlike Present(null).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
)
