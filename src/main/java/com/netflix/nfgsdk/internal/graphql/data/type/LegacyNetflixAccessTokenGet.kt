/*
 * Holds the schema entry for the GraphQL object type NGPProfileSwitchSuccess, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LegacyNetflixAccessTokenGet {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPProfileSwitchSuccess").build()
  }
}
