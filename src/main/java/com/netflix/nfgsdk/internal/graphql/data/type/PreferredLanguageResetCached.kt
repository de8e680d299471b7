/*
 * Provides a shared Apollo ObjectType descriptor for one GraphQL object type, without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageResetCached {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("NGPPlayerAgeGate").build()
  }
}
