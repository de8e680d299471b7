/*
 * Holds one Apollo ObjectType descriptor with no interfaces, created once and returned by type
 * on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GameModerationResponse {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("GameModerationResponse").build()

    public val type: ObjectType
      get() = objectType
  }
}
