/*
 * Declares a GraphQL interface with no parent interfaces; BlockStatusAsync lists it among the
 * interfaces its object type implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// Interface: PinotBaseSectionTreatment
class ZenvaDexReadType {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val interfaceType: InterfaceType = InterfaceType.Builder("PinotBaseSectionTreatment").build()

    fun type(): InterfaceType = interfaceType

    fun getType(): InterfaceType = type()}
}
