/*
 * Keeps a single Apollo ObjectType whose only interface is LogEvent.type(), built when the class
 * initializes and returned by each type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckError {
  companion object {
    val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("NGPProgress_ValidationError")
        .interfaces(listOf(
            LogEvent.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
