/*
 * Describes the schema object type NGPLocalizedString as implementing the interfaces held by
 * LocalizedString and ActionTracked.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameHeartbeat {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLocalizedString")
            .interfaces(listOf(LocalizedString.type, ActionTracked.type)).build()
    }
}
