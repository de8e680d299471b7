/*
 * Declares the schema object type NGPFriendship_DuplicateInvitationError, built with no interfaces
 * or other metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameSdkVersion {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPFriendship_DuplicateInvitationError").build()
    }
}
