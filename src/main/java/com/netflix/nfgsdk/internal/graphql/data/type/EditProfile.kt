/*
 * Names the schema object NGP_PlatformGame, built from its name only, for a platform game.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 *  Type representing a platform game
 */
class EditProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGP_PlatformGame").build()
  }
}
