/*
 * Input object whose single field defaults to Optional.Absent, so it is left out of the request
 * unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class PinotCapabilitiesSectionBaseInput(
  public val capabilitiesBySectionTreatment: Optional<StatDbRecord> = Optional.Absent,
)
