/*
 * Describes the GraphQL interface PinotTrackable, which PinotStartGameAction and
 * PinotNavigateToAchievementsAction implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotTrackable {
  companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotTrackable").build()

    public fun type(): InterfaceType = type
  }
}
