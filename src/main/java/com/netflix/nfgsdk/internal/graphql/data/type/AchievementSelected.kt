/*
 * Declares NGPPlayer_GuestPlayerIsRegisteredMember, a member of the claim-guest outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementSelected{
    companion object {
        val type = ObjectType.Builder("NGPPlayer_GuestPlayerIsRegisteredMember").build()
    }
}
