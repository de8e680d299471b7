/*
 * Declares the PinotZeroItemsSection object type, which implements ActionTracked and
 * FriendshipStatus, the same pair listed for AB71816_PinotContainerSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotZeroItemsSection {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotZeroItemsSection").interfaces(listOf<InterfaceType>(
                ActionTracked.type,
                FriendshipStatus.type)).build()
    }
}
