/*
 * Input value with one nullable optional field that stays Absent, and so unsent, unless given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AB71816_PinotCapabilitiesEntityNavigationSectionTreatmentInput(
  public val base: Optional<DeepLinksApi?> = Optional.Absent
)
