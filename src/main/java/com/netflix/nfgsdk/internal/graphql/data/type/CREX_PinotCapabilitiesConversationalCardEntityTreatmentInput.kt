/*
 * Wraps an optional entity-treatment base for a GraphQL input; equality and hashing use only base,
 * so two instances left at the Absent default are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(
  public val `base`: Optional<EntityTreatmentBaseInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  /**
   * Prints the Optional wrapper itself, not the unwrapped value.
   */
  override fun toString(): String = "CREX_PinotCapabilitiesConversationalCardEntityTreatmentInput(base=${base})"
}
