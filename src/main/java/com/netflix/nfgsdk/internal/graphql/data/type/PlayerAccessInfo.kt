/*
 * Builds one Apollo ObjectType implementing three interfaces, from ZenvaDexRequestStatus,
 * NotificationSource and SharingApi, resolved when the class initializes; type() returns the
 * shared result.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessInfo {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("PinotPostPlayActionTitleArtEntityTreatment")
        .interfaces(listOf(
            ZenvaDexRequestStatus.type(),
            NotificationSource.type(),
            SharingApi.type()
        ))
        .build()

    fun type(): ObjectType = objectType
  }
}
