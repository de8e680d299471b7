/*
 * Describes the GraphQL object type NGPFriendship_RejectInvitationError for Apollo, with no
 * declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RemovedContext {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationError").build()
    }
}
