/*
 * GraphQL input for games SDK home page capabilities; base defaults to Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesGamesSdkHomePageInput(
  val base: Optional<PinotCapabilitiesPageBaseInput?> = Optional.Absent,
)

// The name under which PinotGamesSdkHomeRequestOptionsInput (CrashReportingExtendedApi) holds this input.
typealias PageCapabilities = PinotCapabilitiesGamesSdkHomePageInput
