/*
 * Holds the Apollo schema descriptor for the object type NGPFriendship_RejectInvitationSuccess,
 * which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppHeartbeat {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationSuccess")
                .build()
    }
}
