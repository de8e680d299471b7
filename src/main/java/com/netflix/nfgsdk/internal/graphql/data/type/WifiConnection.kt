/*
 * Holds the Apollo schema descriptor for the union NGPFriendship_AcceptInvitationOutcome, which
 * has five member types, each read from its own companion descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class WifiConnection {
  public companion object {
    public val type: UnionType = UnionType("NGPFriendship_AcceptInvitationOutcome",
          UiLocale.type, InvitationNotFoundErrorType.getType(),
          AndroidWebViewPackageInfo.type, TimeZone.objectType,
          UserInput.type
        )

    fun type(): UnionType = type
  }
}
