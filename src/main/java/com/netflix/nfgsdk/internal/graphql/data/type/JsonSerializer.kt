/*
 * Holds the schema entry for the GraphQL object type NGPAccessDeniedError, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class JsonSerializer {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPAccessDeniedError").build()
  }
}
