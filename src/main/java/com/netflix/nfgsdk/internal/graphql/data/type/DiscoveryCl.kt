package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Corresponds to the GraphQL `PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput` input object
 */
data class DiscoveryCl(
  val `base`: Optional<EntityTreatmentBaseInput> = Optional.Absent
)
