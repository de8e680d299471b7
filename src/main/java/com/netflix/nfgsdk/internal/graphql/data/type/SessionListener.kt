/*
 * Wraps one optional GraphQL input value with value equality, so instances are equal exactly when
 * the wrapped Optional values are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SessionListener(
  val profilesApi: Optional<NestedCarouselSectionBaseCapabilities> = Optional.absent(),
) {
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is SessionListener) return false

    if (profilesApi != other.profilesApi) return false

    return true
  }

  /**
   * Delegates to the single field, which keeps the hash consistent with equals.
   */
  override fun hashCode(): Int = profilesApi.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesNestedCarouselSectionInput(base=$profilesApi)"
}
