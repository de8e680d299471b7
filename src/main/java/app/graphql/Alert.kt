/*
 * Pairs a typename tag with an AlertFields fragment, with value equality over both fields and a
 * hash that matches it.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class Alert(
  val __typename: String,
  val alertFields: AlertFields
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Alert) return false

    if (__typename != other.__typename) return false
    if (alertFields != other.alertFields) return false

    return true
  }

  override fun hashCode(): Int {
    var _hash = __typename.hashCode()
    _hash = 31 * _hash + alertFields.hashCode()
    return _hash
  }

  /**
   * This prints as Alert2 rather than Alert, so a log search by class name will not find it.
   */
  override fun toString(): String = "Alert2(__typename=$__typename, alertFields=$alertFields)"
}
