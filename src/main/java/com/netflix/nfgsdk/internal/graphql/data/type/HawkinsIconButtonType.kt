package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes a schema object type without interfaces, built once in the companion and returned
 * unchanged by getType.
 */
public class HawkinsIconButtonType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsIconButton")
      .build()

    public fun getType() = type
  }
}
