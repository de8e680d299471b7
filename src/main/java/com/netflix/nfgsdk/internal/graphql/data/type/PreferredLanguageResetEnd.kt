/*
 * Carries a GraphQL input object with optional id and handle strings. Both default to
 * Optional.Absent, so callers set only the fields they mean to send.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PreferredLanguageResetEnd(
  val id: Optional<String> = Optional.Absent,
  val handle: Optional<String> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PreferredLanguageResetEnd) return false

    if (id != other.id) return false
    if (handle != other.handle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // The order matters here: the hash of id is scaled by 31 before the hash of handle is added.
    result = 31 * result + handle.hashCode()
    return result
  }

  override fun toString(): String {
    return "NGPPlayerInput(id=$id, handle=$handle)"
  }
}
