/*
 * Mutation response data holding a non-null authorization-code result, which toString wraps in the
 * generic Data label.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class VendPlayerAuthorizationData(
  val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode
) : Mutation.Data {
  override fun toString(): String = buildString {
    append("Data(")
    append("ngpVendPlayerAuthorizationCode=$ngpVendPlayerAuthorizationCode")
    append(')')
  }
}
