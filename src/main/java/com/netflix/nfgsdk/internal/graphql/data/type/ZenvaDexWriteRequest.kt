/*
 * Defines a GraphQL union over the object types of ApiErrorMobile and AuthCheckFailed; the
 * companion's init block builds it once, and both accessors return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

// Union: NGPPlayer_ProfileIconOutcome
class ZenvaDexWriteRequest {
  companion object {
    private val unionType: UnionType

    init {
      val types = arrayOf<ObjectType>(
        ApiErrorMobile.type,
        AuthCheckFailed.type)
      unionType = UnionType("NGPPlayer_ProfileIconOutcome", *types)
    }

    fun type(): UnionType = unionType

    @get:JvmName("typeProperty")
    val type: UnionType
      get() = unionType

    fun getType(): UnionType = type()}
}
