/*
 * Holds the Apollo descriptor of object type PinotEmptySectionTreatment, built once and
 * implementing only ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EmptySectionTreatment {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotEmptySectionTreatment").interfaces(listOf(
        ZenvaDexReadType.type)).build()

    fun type(): ObjectType = type
  }
}
