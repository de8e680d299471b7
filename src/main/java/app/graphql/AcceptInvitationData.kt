/*
 * Holds the non-null AcceptInvitationResult returned under the ngpFriendship_acceptInvitation
 * mutation field, and prints it under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class AcceptInvitationData(val ngpFriendship_acceptInvitation: AcceptInvitationResult) : Mutation.Data {
    override fun toString() = "Data(ngpFriendship_acceptInvitation=$ngpFriendship_acceptInvitation)"
}
