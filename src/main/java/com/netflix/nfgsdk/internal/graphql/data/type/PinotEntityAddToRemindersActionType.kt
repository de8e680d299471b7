/*
 * Builds the PinotEntityAddToRemindersAction descriptor once, naming the same three interfaces as
 * the add-to-list action, and returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityAddToRemindersActionType {
  companion object {
    private val type: ObjectType =
      ObjectType.Builder("PinotEntityAddToRemindersAction").interfaces(listOf(AppStateType.type, PinotTrackable.type,
        Stat.type)).build()

    fun typeDefinition(): ObjectType = type
  }
}
