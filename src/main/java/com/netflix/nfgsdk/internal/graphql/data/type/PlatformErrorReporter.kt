/*
 * Wraps one optional base value, Absent by default, with value equality. equals and hashCode read
 * only base, so instances with equal base values behave the same in sets and as map keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlatformErrorReporter(val base: Optional<NavigationLevels> = Optional.Absent) {
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is PlatformErrorReporter) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    return base.hashCode()
  }

  override fun toString(): kotlin.String =
      """IrmaCapabilitiesBoxShotEntityTreatmentInput(base=$base)"""
}
