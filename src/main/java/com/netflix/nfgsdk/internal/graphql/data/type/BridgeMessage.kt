/*
 * Holds one GraphQL object type without interfaces, built once in the companion; getType() only
 * forwards to type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPSignupOrderConfirmMode
class BridgeMessage {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPSignupOrderConfirmMode").build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
