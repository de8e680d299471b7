/*
 * Wraps an alert's GraphQL type name together with its shared AlertFields fragment, and toString
 * labels the pair as Alert.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class Alert3(
  val __typename: String,
  val alertFields: AlertFields
) {
  override fun toString(): String = buildString {
    append("Alert(")
    append("__typename=$__typename, ")
    append("alertFields=$alertFields")
    append(')')
  }
}
