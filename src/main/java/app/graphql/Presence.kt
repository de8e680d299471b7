/*
 * Holds a presence status, an activity time of unspecified type and an optional app, all nullable.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred
import app.graphql.schema.PresenceStatus

@StabilityInferred(parameters = 0)
data class Presence(
  val status: PresenceStatus?,
  val activeAt: Any?,
  val app: App?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Presence) return false
    if (status != other.status) return false
    // activeAt is typed Any?, so this comparison relies on the runtime type's own equals.
    if (activeAt != other.activeAt) return false
    if (app != other.app) return false
    return true
  }

  override fun hashCode(): Int {
    // With all three fields null the hash is 0.
    var result = status?.hashCode() ?: 0
    result = 31 * result + (activeAt?.hashCode() ?: 0)
    result = 31 * result + (app?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Presence(status=$status, activeAt=$activeAt, app=$app)"
  }
}
