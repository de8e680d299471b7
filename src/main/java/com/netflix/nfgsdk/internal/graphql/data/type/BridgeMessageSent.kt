/*
 * Defines a GraphQL union whose members are the object types of BridgeMessageReceived and
 * InitializationRestart, assembled once when the companion is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

// Union: NGPSocial_AcknowledgeNotificationOutcome
class BridgeMessageSent {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val unionType: UnionType

    init {
      val types = arrayOf<ObjectType>(
        BridgeMessageReceived.getType(),
        InitializationRestart.type)
      // The array is spread into UnionType's vararg, so members keep the array's order.
      unionType = UnionType("NGPSocial_AcknowledgeNotificationOutcome", *types)
    }

    fun type(): UnionType = unionType

    fun getType(): UnionType = type()}
}
