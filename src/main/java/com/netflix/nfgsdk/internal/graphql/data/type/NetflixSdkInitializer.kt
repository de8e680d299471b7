/*
 * Describes object type PinotCharacterAppIconWithTrailerEntityTreatment as implementing both
 * ZenvaDexRequestStatus.type and SharingApi.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixSdkInitializer {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment").interfaces(listOf(
        ZenvaDexRequestStatus.type, SharingApi.type)).build()
  }
}
