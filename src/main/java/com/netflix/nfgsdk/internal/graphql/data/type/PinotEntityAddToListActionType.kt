/*
 * Builds the PinotEntityAddToListAction object descriptor once, tagged with the three interfaces
 * it implements, and returns it unchanged on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityAddToListActionType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction").interfaces(listOf(AppStateType.type, PinotTrackable.type, Stat.type)).build()

    fun typeDefinition(): ObjectType = type
  }
}
