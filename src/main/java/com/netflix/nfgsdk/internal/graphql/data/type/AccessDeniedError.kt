/*
 * Holds the one Apollo ObjectType for the NGPAccessDeniedError schema type. The companion builds
 * it when it first initializes, and both type() and the shared Accessor return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Indicates that access was denied.
 */
class AccessDeniedError {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: ObjectType = ObjectType("NGPAccessDeniedError")

    fun type(): com.apollographql.apollo3.api.ObjectType = AccessDeniedError.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = AccessDeniedError.type()
  }
}
