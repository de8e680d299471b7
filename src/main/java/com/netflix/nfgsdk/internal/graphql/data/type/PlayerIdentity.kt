/*
 * Wraps one optional base value that defaults to Absent. equals and hashCode depend only on base,
 * so two instances are interchangeable whenever their base values are equal; toString prints base
 * under a fixed label.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PlayerIdentity(val base: Optional<ControllerCharacteristics?> = Optional.Absent) {
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is PlayerIdentity) return false

    if (base != other.base) return false

    return true
  }

  override fun hashCode(): kotlin.Int {
    return base.hashCode()
  }

  override fun toString(): kotlin.String =
      """PinotCapabilitiesAddToListButtonInput(base=$base)"""
}
