/*
 * Describes PinotRankedBoxshotEntityTreatment, which implements five interfaces:
 * ZenvaDexRequestStatus, PlayerIdentityResult, DeepLinkContext, DeepLinkConfig and SharingApi.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotRankedBoxshotEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotRankedBoxshotEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, PlayerIdentityResult.type, DeepLinkContext.type, DeepLinkConfig.type,
        SharingApi.type)).build()
  }
}
