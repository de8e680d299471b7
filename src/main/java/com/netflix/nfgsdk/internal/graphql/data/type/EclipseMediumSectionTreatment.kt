/*
 * Holds the Apollo descriptor of object type PinotEclipseMediumSectionTreatment, built once and
 * implementing only ZenvaDexReadType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EclipseMediumSectionTreatment {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotEclipseMediumSectionTreatment").interfaces(listOf(
        ZenvaDexReadType.type)).build()

    fun type(): ObjectType = type
  }
}
