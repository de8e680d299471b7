/*
 * Holds the Apollo descriptor of GraphQL object type PinotSectionEdge, built once and implementing
 * only ActionTracked.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SectionEdge {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotSectionEdge").interfaces(listOf(
        ActionTracked.type)).build()

    fun type(): ObjectType = type
  }
}
