/*
 * Creates one Apollo ObjectType whose single interface comes from ActionTracked.type(); every
 * type() call yields that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransfer {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPPublicUser")
        .interfaces(listOf(
            ActionTracked.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
