/*
 * Builds one Apollo ObjectType descriptor declared as implementing the interface from
 * ZenvaDexReadType.type, and exposes that single instance through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CREX_PinotOptInSectionTreatment {
  public companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("CREX_PinotOptInSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()

    public val type: ObjectType
      get() = objectType
  }
}
