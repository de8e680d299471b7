/*
 * Supplies a single shared GraphQL object type descriptor, built without interfaces when the
 * companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GameDeveloper {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("GameDeveloper").build()

    public fun type(): ObjectType = objectType
  }
}
