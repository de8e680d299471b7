/*
 * Holds a single interface-free Apollo ObjectType descriptor, created once and shared through the
 * type getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class FeatureUnavailable {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("FeatureUnavailable").build()

    public val type: ObjectType
      get() = objectType
  }
}
