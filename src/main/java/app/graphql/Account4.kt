/*
 * Query result data that holds one account, which may be null, and prints it under a Data label.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class Account4(
  val account: Account3?
) : Query.Data {
  override fun toString(): String = buildString {
    append("Data(")
    append("account=$account")
    append(')')
  }
}
