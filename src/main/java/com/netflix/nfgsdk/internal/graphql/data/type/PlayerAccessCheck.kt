/*
 * Defines a shared Apollo ObjectType that implements the single interface from LogEvent.type();
 * type() always returns the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheck {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPProgress_SlotLimitExceededError")
        .interfaces(listOf(
            LogEvent.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
