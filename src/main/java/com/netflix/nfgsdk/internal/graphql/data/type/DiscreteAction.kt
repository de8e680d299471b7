/*
 * Declares the union of object types that a send-invitation call can return. A response's concrete
 * type is matched against the members in this list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 *  The possible types or results when attempting to send an invitation.
 */
class DiscreteAction {
  companion object {
    /**
     * The union is named NGPFriendship_SendInvitationOutcome. DiscreteEvent.type is its
     * NGPFriendship_SendInvitationError member.
     */
    val type: UnionType = UnionType(
        "NGPFriendship_SendInvitationOutcome",
        DebugEvent.type,
        GameSdkVersion.type,
        GameAppVersion.type,
        NGPFriendshipInvitedPlayerBlockedError.type,
        ComplexOperation.type(),
        AndroidWebViewPackageInfo.type,
        TimeZone.objectType,
        DiscreteEvent.type
    )

    fun type(): UnionType = type
  }
}
