/*
 * Defines the PinotCloudAppIconBillboardEntityTreatment object type, built once when the companion
 * initializes, with the seven interface types in the list below. Each entry is read from that
 * interface's own companion type value, so those values are evaluated while this one is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CloudAppIconBillboardType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment").interfaces(listOf(
            ZenvaDexWriteType.type,
            ZenvaDexRequestStatus.type,
            NotificationSource.type,
            PlayerIdentityResult.type,
            DeepLinkContext.type,
            DeepLinkConfig.type,
            SharingApi.type
        )).build()
  }
}
