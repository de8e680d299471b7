/*
 * Input value wrapping one optional NavigationLevels base that defaults to Absent. equals and
 * hashCode depend only on that Optional, so instances with equal bases behave as the same key in
 * hash maps.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Utilities(
  val base: Optional<NavigationLevels?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Utilities) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int{
    return base.hashCode()
  }

  override fun toString(): String{
    // Printed as AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput.
    return "AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput(base=$base)"
  }
}
