/*
 * Declares an object type with no interfaces, kept only as a companion descriptor holding the
 * schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Response to markAsRead request.
 *
 */
class SampleEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build()
  }
}
