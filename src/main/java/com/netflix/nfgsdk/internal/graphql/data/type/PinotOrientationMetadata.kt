/*
 * Holds one Apollo ObjectType descriptor with no interfaces, built once in the companion and
 * returned by type each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotOrientationMetadata {
  public companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotOrientationMetadata").build()

    public val type: ObjectType
      get() = objectType
  }
}
