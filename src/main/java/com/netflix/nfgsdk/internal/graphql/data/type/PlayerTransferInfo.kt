/*
 * Holds the Apollo ObjectType descriptor for one GraphQL object type, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerTransferInfo {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("PinotPlaybackButton").build()
  }
}
