/*
 * Exposes the ContextualSynopsis GraphQL object type as one value built when the companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContextualSynopsisType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContextualSynopsis").build()
  }
}
