/*
 * Exposes the shared Apollo ObjectType descriptor for a single GraphQL object type, without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileEventHandler {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()
  }
}
