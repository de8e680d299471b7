/*
 * Describes a GraphQL union whose possible types are the four listed object descriptors; reading
 * it first initializes those classes' companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ShouldEnablePlayerAttribution {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPPlayerPrivacy_AddPlayerBlockOutcome",
      members = *arrayOf(
        SocialBlockStatusUpdated.type, SocialNotificationPresented.type,
        SocialGetPresenceStart.type, SocialNotificationSelected.type,
      ),
    )
  }
}
