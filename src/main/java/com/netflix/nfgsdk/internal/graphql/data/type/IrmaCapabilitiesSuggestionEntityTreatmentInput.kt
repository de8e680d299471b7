/*
 * Input value whose single nullable field defaults to Optional.Absent; Absent leaves the field
 * unsent, while Optional.Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class IrmaCapabilitiesSuggestionEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent
)
