/*
 * Input wrapping an optional PinotCapabilitiesBaseInput, which stays out of the request while
 * Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesMobileAppIconDetailCardEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
)
