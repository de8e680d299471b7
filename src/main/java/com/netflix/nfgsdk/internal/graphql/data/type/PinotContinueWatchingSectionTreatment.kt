/*
 * Holds Apollo schema metadata for a GraphQL object type that implements the single interface
 * ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotContinueWatchingSectionTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotContinueWatchingSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()
  }
}
