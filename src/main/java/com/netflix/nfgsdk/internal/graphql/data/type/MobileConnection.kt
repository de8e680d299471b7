/*
 * Defines object type "NGPCurrentPlayer" and declares that it implements the interface type held
 * by ActionTracked.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class MobileConnection {
  companion object {
    val type: ObjectType = run {
      ObjectType.Builder("NGPCurrentPlayer").interfaces(
        listOf(
          ActionTracked.type,
        )
      ).build()
    }

    fun type(): ObjectType = type
  }
}
