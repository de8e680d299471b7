/*
 * Defines the object type NGPLinks_LinkError, implementing the same ScreenResolution interface as
 * GameplayEvent does.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayStart {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLinks_LinkError")
            .interfaces(listOf(ScreenResolution.type)).build()
    }
}
