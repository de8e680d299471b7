/*
 * Defines the object type NGPLinks_PayloadSizeLimitExceededError, which implements the single
 * interface held by ScreenResolution.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayEvent {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLinks_PayloadSizeLimitExceededError")
            .interfaces(listOf(ScreenResolution.type)).build()
    }
}
