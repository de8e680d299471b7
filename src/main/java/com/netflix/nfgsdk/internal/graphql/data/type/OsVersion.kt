/*
 * Holds the schema descriptor for the GraphQL object type NGPFriendship, which implements the
 * interfaces from FriendshipInterface.type and WebViewDebug.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OsVersion {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "NGPFriendship").interfaces(listOf(FriendshipInterface.type, WebViewDebug.type)).build()
    }
}
