/*
 * Builds one Apollo ObjectType descriptor declared as implementing the interface from
 * ZenvaDexReadType.type, and exposes that single instance through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotCharacterSectionTreatment {
  public companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("PinotCharacterSectionTreatment").interfaces(listOf(ZenvaDexReadType.type)).build()

    public val type: ObjectType
      get() = objectType
  }
}
