/*
 * Builds one Apollo ObjectType descriptor declared as implementing two interfaces, taken from
 * ZenvaDexRequestStatus.type and SharingApi.type, and exposes that single instance through
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CREX_PinotConversationalCardEntityTreatment {
  public companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type, SharingApi.type)).build()

    public val type: ObjectType
      get() = objectType
  }
}
