/*
 * Wraps one optional GraphQL input field, base. It stays Optional.Absent unless set, so an unset
 * field can be told apart from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PlayerStatus(
  val base: Optional<DeepLinkApi> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PlayerStatus) return false

    // Equality and the hash below depend only on base.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesAccessibilityEmptySectionTreatmentInput(base=$base)"
  }
}
