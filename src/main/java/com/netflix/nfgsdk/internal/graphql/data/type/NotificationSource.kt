/*
 * Holds the schema descriptor for the GraphQL interface PinotButtonContainer, which object types
 * can list among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NotificationSource {
    companion object {
        fun type() = type
        val type: InterfaceType = InterfaceType.Builder(name = "PinotButtonContainer").build()
    }
}
