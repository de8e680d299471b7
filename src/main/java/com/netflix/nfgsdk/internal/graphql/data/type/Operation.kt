/*
 * Holds the schema descriptor for the GraphQL union NGPFriendship_RejectInvitationOutcome. Its
 * possible members are the object types from AppHeartbeat, InvitationNotFoundErrorType and
 * RemovedContext.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class Operation {
    companion object {
        val type: UnionType = UnionType("NGPFriendship_RejectInvitationOutcome", AppHeartbeat.type, InvitationNotFoundErrorType.getType(), RemovedContext.type)
    }
}
