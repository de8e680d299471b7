/*
 * Holds a GraphQL input that carries only an optional base; leaving it Absent leaves it out of the
 * request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SystemMetricsLogger(
  val base: Optional<SectionCapabilitiesBaseInput> = Optional.Absent,
)
