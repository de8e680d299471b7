/*
 * Mutation result data wrapping an optional access-check result, and toString prints it as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class NgpCheckAccessMutationData(
  val ngpCheckAccess: NgpCheckAccess?,
) : Mutation.Data {
    override fun toString(): String = "Data(ngpCheckAccess=$ngpCheckAccess)"
}
