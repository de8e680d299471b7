/*
 * Holds a single optional base value that defaults to Absent. Equality and hashing depend only on
 * that field, and toString prints it under a fixed label that differs from the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlatformLocalLogger(val base: Optional<NavigationLevels> = Optional.Absent) {
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is PlatformLocalLogger) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    return base.hashCode()
  }

  override fun toString(): kotlin.String =
      """IrmaCapabilitiesHorizontalArtworkWithPlaybackEntityTreatmentInput(base=$base)"""
}
