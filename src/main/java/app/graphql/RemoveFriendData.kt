/*
 * Mutation result holding a required RemoveFriendPayload; toString prints the field under its
 * ngpFriendship_removeFriend name.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class RemoveFriendData(
    val ngpFriendship_removeFriend: RemoveFriendPayload,
) : Mutation.Data {
    override fun toString(): String = "Data(ngpFriendship_removeFriend=$ngpFriendship_removeFriend)"
}
