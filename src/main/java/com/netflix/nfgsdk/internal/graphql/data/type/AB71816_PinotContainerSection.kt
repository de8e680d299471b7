/*
 * Declares the AB71816_PinotContainerSection object type and the two interfaces it implements,
 * ActionTracked and FriendshipStatus, so fragments on either can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotContainerSection {
    companion object {
        val type: ObjectType = ObjectType.Builder("AB71816_PinotContainerSection").interfaces(listOf(
                ActionTracked.type,
                FriendshipStatus.type)).build()
    }
}
