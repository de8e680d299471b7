/*
 * Holds two independent object type descriptors: the outer companion names Image, and the nested
 * State names NGPLeaderboard_NotFoundError.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class Logger {
  class State {
    companion object {
      val type: ObjectType = ObjectType(
        name = "NGPLeaderboard_NotFoundError"
      )
    }
  }

  companion object {
    val type: ObjectType = ObjectType(
      name = "Image"
    )
  }
}
