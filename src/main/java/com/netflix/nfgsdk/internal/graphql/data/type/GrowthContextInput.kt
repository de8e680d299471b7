/*
 * GraphQL input object whose four fields default to Optional.Absent, so any field not set is left
 * out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GrowthContextInput(
  val growthInputNode: Optional<GrowthInputNode?> = Optional.Absent,
  val growthAction: Optional<GrowthAction?> = Optional.Absent,
  val growthActionName: Optional<String?> = Optional.Absent,
  val sessionId: Optional<String?> = Optional.Absent
)

// The name under which GrowthInputAdapter writes this input.
typealias GrowthInput = GrowthContextInput
