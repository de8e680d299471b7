/*
 * Defines a GraphQL object type whose schema name starts lowercase, unlike the class name, and
 * which implements five interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Ab73761_PinotShortSynopsisBoxshotEntityTreatment {
  public companion object {
    /**
     * The builder records this string, not the Kotlin class name.
     */
    private val objectType: ObjectType = ObjectType.Builder("ab73761_PinotShortSynopsisBoxshotEntityTreatment").interfaces(listOf(
      ZenvaDexRequestStatus.type(),
      PlayerIdentityResult.type(),
      DeepLinkContext.type(),
      DeepLinkConfig.type(),
      SharingApi.type(),
    )).build()

    public fun type(): ObjectType = objectType
  }
}
