/*
 * Declares the GraphQL object type NGPAccessToken as a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPAccessToken {
  companion object {
    val type = ObjectType(
        name = "NGPAccessToken"
    )
  }
}
