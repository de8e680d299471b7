/*
 * Declares a GraphQL object type that implements two interfaces, those of ZenvaDexRequestStatus
 * and SharingApi; it is built once and returned unchanged by both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: PinotBannerWithTrailerEntityTreatment
class ZenvaDexDbRecord {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotBannerWithTrailerEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.
        getType(), SharingApi.type())).build()

    fun type(): ObjectType = objectType

    fun getType(): ObjectType = type()}
}
