/*
 * Creates a single Apollo ObjectType without interfaces when the class initializes; type() always
 * hands back that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PerformanceTrace {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("NGPFeature_Entitlement")
        .build()

    fun type(): ObjectType = objectType
  }
}
