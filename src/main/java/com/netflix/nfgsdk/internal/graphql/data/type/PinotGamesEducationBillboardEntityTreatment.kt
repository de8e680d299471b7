/*
 * Describes one GraphQL object type and the six interfaces it implements, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotGamesEducationBillboardEntityTreatment {
  public companion object {
    /**
     * Each interface's type() is called eagerly, when this companion first loads.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").interfaces(listOf(
      ZenvaDexWriteType.type(), ZenvaDexRequestStatus.type(), NotificationSource.type(), PlayerIdentityResult.type(), DeepLinkConfig.type(),
      SharingApi.type(),
    )).build()

    public fun type(): ObjectType = objectType
  }
}
