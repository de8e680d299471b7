/*
 * Holds a single interface-free Apollo ObjectType descriptor, built once and shared through the
 * type getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GamePlayFeatures {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("GamePlayFeatures").build()

    public val type: ObjectType
      get() = objectType
  }
}
