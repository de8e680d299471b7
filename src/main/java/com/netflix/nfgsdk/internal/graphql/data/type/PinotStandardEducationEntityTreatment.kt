/*
 * Declares the GraphQL object type PinotStandardEducationEntityTreatment as Apollo schema
 * metadata, naming the four interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardEducationEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardEducationEntityTreatment")
      .interfaces(listOf(ZenvaDexRequestStatus.type, NotificationSource.type, DeepLinkConfig.type,
          SharingApi.type)).build()
  }
}
