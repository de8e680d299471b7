/*
 * Holds one GraphQL object type with no interfaces, created once and exposed through type() and
 * getType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotAddToListButton
class Command {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val objectType: ObjectType = ObjectType.Builder("PinotAddToListButton").build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
