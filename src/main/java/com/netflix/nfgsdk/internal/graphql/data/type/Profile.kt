/*
 * Holds the Apollo ObjectType descriptor for one GraphQL object type, with no declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Profile {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("PinotPrePostPlayDefaultButton").build()
  }
}
