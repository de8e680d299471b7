/*
 * Holds the Apollo schema descriptor for the object type
 * NGPFriendship_CurrentPlayerFriendshipLimitError, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AndroidWebViewPackageInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError")
                .build()
    }
}
