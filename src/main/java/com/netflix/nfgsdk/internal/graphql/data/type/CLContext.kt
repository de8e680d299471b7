/*
 * Defines a GraphQL union over the object types of LoggingSchema and JsonSerializer, built once in
 * the companion's init block; both accessors return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

// Union: NGPCheckAccessOutcome
class CLContext {
  companion object {
    private val unionType: UnionType

    init {
      val types = arrayOf<ObjectType>(
        LoggingSchema.type(),
        JsonSerializer.type)
      unionType = UnionType("NGPCheckAccessOutcome", *types)
    }

    fun type(): UnionType = unionType

    fun getType(): UnionType = type()}
}
