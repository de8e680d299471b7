/*
 * Declares a parentless GraphQL interface that ZenvaDexDbRecord, ZenvaDexWriteType and
 * CommandValue name in their interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// Interface: PinotBaseEntityTreatment
class ZenvaDexRequestStatus {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val interfaceType: InterfaceType = InterfaceType.Builder("PinotBaseEntityTreatment").build()

    fun type(): InterfaceType = interfaceType

    fun getType(): InterfaceType = type()}
}
