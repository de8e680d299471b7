/*
 * Declares the GraphQL object type NGPSSOLoginSuccess as a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPSSOLoginSuccess {
  companion object {
    val type = ObjectType(
        name = "NGPSSOLoginSuccess"
    )
  }
}
