/*
 * Declares a GraphQL interface that extends four others, from ZenvaDexRequestStatus,
 * NotificationSource, DeepLinkConfig and SharingApi; their getType() calls run in this
 * initializer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

// Interface: PinotBaseBillboardEntityTreatment
class ZenvaDexWriteType {
  companion object {
    @get:JvmName("typeProperty") val type get() = type()
    private val interfaceType: InterfaceType = InterfaceType.Builder("PinotBaseBillboardEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.
        getType(), NotificationSource.type(), DeepLinkConfig.type(), SharingApi.type())).build()

    fun type(): InterfaceType = interfaceType

    fun getType(): InterfaceType = type()}
}
