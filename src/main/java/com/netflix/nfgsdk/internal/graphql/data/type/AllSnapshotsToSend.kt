/*
 * Describes custom scalar Float, mapped to kotlin.Double, as one shared Apollo descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class AllSnapshotsToSend {
  companion object Ref {
    private val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")

    fun type(): CustomScalarType = type
  }
}
