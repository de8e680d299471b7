/*
 * Declares the GraphQL object type PinotTextEntity, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextEntity {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTextEntity").build()
  }
}
