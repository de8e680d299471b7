/*
 * Holds a GraphQL input whose fields default to Optional.Absent, so any field left unset is left
 * out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class StatsService(
  val base: Optional<SectionCapabilitiesBaseInput> = Optional.Absent,
  val canHandleHiddenEntities: Optional<Boolean?> = Optional.Absent,
)
