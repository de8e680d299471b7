/*
 * Holds metadata for a GraphQL object type without interfaces; BridgeMessageSent lists it as one
 * of its union's two members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPSocial_AcknowledgeNotificationSuccess
class BridgeMessageReceived {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("NGPSocial_AcknowledgeNotificationSuccess").build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
