/*
 * Input value with an optional base section and an optional infinite-scroll flag. Each defaults to
 * Absent and is then left out of the request.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class GallerySectionInput private constructor(
  val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent,
  val canHandleInfiniteScroll: Optional<Boolean?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesGallerySectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
}

// The name under which PinotCapabilitiesBySectionInput (ParentalGateResult) holds this input.
typealias NavigationLevelInput = GallerySectionInput
