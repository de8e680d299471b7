/*
 * Builds the NGPPresence_App ObjectType descriptor once and returns that single shared instance
 * each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPresenceAppType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("NGPPresence_App").build()

    fun typeDefinition(): ObjectType = type
  }
}
