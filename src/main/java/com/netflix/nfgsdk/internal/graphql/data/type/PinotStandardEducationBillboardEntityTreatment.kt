/*
 * Builds the PinotStandardEducationBillboardEntityTreatment object type and attaches five
 * interfaces to it. Each interface is taken from the already-built type of its own class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

class PinotStandardEducationBillboardEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotStandardEducationBillboardEntityTreatment").interfaces(listOf(
        ZenvaDexWriteType.type, ZenvaDexRequestStatus.type,
            NotificationSource.type, DeepLinkConfig.type,
            SharingApi.type)).build()
  }
}
