/*
 * Exposes the Apollo ObjectType descriptor for a single GraphQL object type, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSet {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("NGPPlayerGateConfig").build()
  }
}
