/*
 * Input object with one field, base, which defaults to Optional.Absent and is then omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class CREX_PinotCapabilitiesSuggestionEntityTreatmentInput(
  public val base: Optional<EntityTreatmentBaseInput> = Optional.Absent,
)
