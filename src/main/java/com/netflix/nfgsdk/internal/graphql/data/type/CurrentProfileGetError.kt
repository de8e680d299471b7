/*
 * Describes the GraphQL object `NGPPlayer_SuggestHandleThottledError` for Apollo, declared without
 * any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CurrentProfileGetError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SuggestHandleThottledError").build()
  }
}
