/*
 * Carries one optional base input, which stays Optional.Absent unless the caller supplies a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardChannelEntityTreatmentInput(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
)
