/*
 * Holds one key-value pair as Optional fields, so an omitted field (Absent) stays distinct from
 * one sent as null; equals and hashCode compare both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * A key-value pair for the in-game config custom context.
 */
class LocalNotificationScheduled(
  val key: Optional<String?> = Optional.Absent,
  val value: Optional<String?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalNotificationScheduled) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + (value.hashCode())
    return result
  }

  override fun toString(): String {
    // Prints the schema's input type name, not the Kotlin class name.
    return "NGPInGameConfigCustomContextKeyValuePair(key=$key, value=$value)"
  }
}
