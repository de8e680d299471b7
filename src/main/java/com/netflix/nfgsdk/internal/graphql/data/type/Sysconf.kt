/*
 * Holds a GraphQL input with two optional fields; only values wrapped in Present are written into
 * the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class Sysconf(
  val base: Optional<EntityCapabilitiesBaseInput?> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
