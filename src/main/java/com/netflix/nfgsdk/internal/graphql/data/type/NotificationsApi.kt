/*
 * Holds the schema descriptor for the GraphQL object type PinotDoubleWideBoxshotEntityTreatment.
 * It implements the interfaces from ZenvaDexRequestStatus.type and SharingApi.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationsApi {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PinotDoubleWideBoxshotEntityTreatment").interfaces(listOf(ZenvaDexRequestStatus.type, SharingApi.type)).build()
    }
}
