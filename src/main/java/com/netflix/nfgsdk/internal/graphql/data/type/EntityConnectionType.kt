package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes a schema object type with no declared interfaces, built once and returned by getType.
 */
public class EntityConnectionType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("PinotEntityConnection")
      .build()

    public fun getType() = type
  }
}
