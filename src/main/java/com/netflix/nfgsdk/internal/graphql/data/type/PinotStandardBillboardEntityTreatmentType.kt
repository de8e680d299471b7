/*
 * Holds the ObjectType for PinotStandardBillboardEntityTreatment, which implements eight
 * interfaces, the most of any type here, including RunTest, ZenvaDexWriteType and
 * NotificationSource.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardBillboardEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardBillboardEntityTreatment").interfaces(listOf(
        RunTest.type, ZenvaDexWriteType.type, ZenvaDexRequestStatus.type, NotificationSource.type,
        PlayerIdentityResult.type, DeepLinkContext.type, DeepLinkConfig.type, SharingApi.type)).build()
  }
}
