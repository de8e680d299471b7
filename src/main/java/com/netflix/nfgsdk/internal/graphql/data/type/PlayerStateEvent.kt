package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerStateEvent {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("NGPMessaging_NotificationsConfiguration").build()
  }
}
