/*
 * Describes the object type NGPFriendship_ReceivedInvitation and ties it to the two interfaces it
 * implements, taken from the FriendshipInvitationInterface and WebViewDebug descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AddedMultipleContexs {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPFriendship_ReceivedInvitation")
                .interfaces(listOf(FriendshipInvitationInterface.type,
                        WebViewDebug.type))
                .build()
    }
}
