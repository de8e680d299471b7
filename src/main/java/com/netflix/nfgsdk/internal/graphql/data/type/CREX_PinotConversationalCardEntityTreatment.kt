/*
 * Builds one Apollo ObjectType descriptor declared as implementing two interfaces, taken from
 * ZenvaDexRequestStatus.metric and SharingApi.metric, and exposes that single instance through
 * metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CREX_PinotConversationalCardEntityTreatment {
  public companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.metric, SharingApi.metric)).build()

    public val metric: ObjectType
      get() = objectType
  }
}
