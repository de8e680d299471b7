/*
 * Wraps the ngpFriendship_sendInvitation result as Apollo Mutation.Data, printed by toString under
 * a Data label.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class NgpFriendshipSendInvitationData(
    val ngpFriendship_sendInvitation: NgpFriendshipSendInvitation
) : Mutation.Data {
    override fun toString() = "Data(ngpFriendship_sendInvitation=$ngpFriendship_sendInvitation)"
}
