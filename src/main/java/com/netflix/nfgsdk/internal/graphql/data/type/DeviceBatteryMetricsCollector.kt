package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Corresponds to the GraphQL `Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput` input object
 */
data class DeviceBatteryMetricsCollector(
  val `base`: Optional<VerticalClipSectionTreatmentBaseInput> = Optional.Absent
)
