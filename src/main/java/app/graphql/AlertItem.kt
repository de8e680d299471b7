/*
 * Wraps one alert's GraphQL __typename and its AlertFields fragment, giving the pair value
 * equality.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class AlertItem(
  val __typename: String,
  val alertFields: AlertFields,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is AlertItem
      && __typename == other.__typename
      && alertFields == other.alertFields)

  /**
   * Hashes the same two fields that equals compares, so equal items hash alike.
   */
  override fun hashCode(): Int = __typename.hashCode() * 31 + alertFields.hashCode()

  override fun toString(): String = "Alert1(__typename=$__typename, alertFields=$alertFields)"
}
