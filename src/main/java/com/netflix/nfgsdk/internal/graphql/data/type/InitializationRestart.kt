/*
 * Defines the object type NGPSocial_AcknowledgeNotificationError, which implements the single
 * interface held by UnrecoverableError.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InitializationRestart {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSocial_AcknowledgeNotificationError")
            .interfaces(listOf(UnrecoverableError.type)).build()
    }
}
