/*
 * Describes a schema interface type with no parent interfaces; getType returns the one instance
 * built at companion load.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class VideoTextEvidenceType {
  public companion object Accessor {
    private val type: InterfaceType = InterfaceType.Builder("VideoTextEvidence")
      .build()

    public fun getType() = type
  }
}
