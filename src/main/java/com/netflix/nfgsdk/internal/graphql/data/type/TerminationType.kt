/*
 * Holds a GraphQL input with the same two optional fields as Sysconf; fields left unset stay
 * Absent and are omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class TerminationType(
  val base: Optional<EntityCapabilitiesBaseInput> = Optional.Absent,
  val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
)
