/*
 * Mutation data holding the nullable ngpSSOLogin result, printed as Data(...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class SsoLoginData (
  val ngpSSOLogin: SsoLoginResult?
) : Mutation.Data {
  override fun toString(): String = "Data(ngpSSOLogin=$ngpSSOLogin)"
}
