/*
 * Holds the Apollo ObjectType descriptor for one GraphQL object type, built when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PresenceInfoResult {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("PromoVideo").build()
  }
}
