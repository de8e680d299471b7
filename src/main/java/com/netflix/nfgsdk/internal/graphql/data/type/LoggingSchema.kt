/*
 * Describes the NGPAccess schema object type to Apollo, declaring that it implements the interface
 * whose descriptor ActionTracked.type() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LoggingSchema {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("NGPAccess")
      .interfaces(listOf(
        ActionTracked.type()
      ))
      .build()

    fun type() = objectType
  }
}
