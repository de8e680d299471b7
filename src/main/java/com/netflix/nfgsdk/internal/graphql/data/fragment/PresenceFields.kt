/*
 * The presenceFields fragment on NGPPlayer: the player's presence, with its status, the game it is
 * in and when it was last active (PresenceResponseAdapter reads and writes it).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected

data class PresenceFields(
  val presence: PresenceInfo?,
) : Fragment.Data {
  data class PresenceInfo(
    val status: ExternalControllerDisconnected?,
    val app: App?,
    val activeAt: Any?,
  )

  data class App(
    val game: Game?,
  )

  data class Game(
    val gameId: Int,
    val title: String?,
  )
}
