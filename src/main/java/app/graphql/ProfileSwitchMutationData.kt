/*
 * Top-level result of the profile switch mutation; its single field is nullable, and toString
 * prints it as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class ProfileSwitchMutationData(
    val ngpProfileSwitch: NgpProfileSwitchResult?,
) : Mutation.Data {
    override fun toString(): String = "Data(ngpProfileSwitch=$ngpProfileSwitch)"
}
