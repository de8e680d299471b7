/*
 * Keeps one Apollo ObjectType with no declared interfaces, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferError {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPProgress_Snapshot")
        .build()

    fun type(): ObjectType = objectType
  }
}
