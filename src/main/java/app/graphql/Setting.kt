/*
 * Identifies a setting by a required id and scope, and equality needs both to match. The hash is
 * 31 times the id hash plus the scope hash.
 */
package app.graphql

import app.graphql.schema.SettingScope

class Setting(
  val id: String,
  val scope: SettingScope
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Setting) return false

    if (id != other.id) return false
    if (scope != other.scope) return false

    return true
  }

  override fun hashCode(): Int {
    var _hash = id.hashCode()
    _hash = 31 * _hash + scope.hashCode()
    return _hash
  }

  override fun toString(): String = "Setting(id=$id, scope=$scope)"
}
