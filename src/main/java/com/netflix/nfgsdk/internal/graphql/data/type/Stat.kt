/*
 * Holds the Apollo InterfaceType descriptor for PinotUnifiedEntityAction, built once and returned
 * unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Stat {
    companion object {
        val type get() = type()
        private val typeObject: InterfaceType =
          InterfaceType.Builder("PinotUnifiedEntityAction").build()

        /**
          Returns PinotUnifiedEntityAction type
         */
        fun type(): InterfaceType = typeObject
    }
}
