/*
 * Holds the Apollo ObjectType descriptor for PinotTextWithChevronButton. It declares no interfaces
 * and is built once, then reused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsException {
    companion object {
        val type get() = type()
        private val typeObject: ObjectType =
          ObjectType.Builder("PinotTextWithChevronButton").build()

        /**
          Returns PinotTextWithChevronButton type
         */
        fun type(): ObjectType = typeObject
    }
}
