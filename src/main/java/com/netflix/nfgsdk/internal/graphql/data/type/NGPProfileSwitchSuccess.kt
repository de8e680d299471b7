/*
 * Declares the GraphQL object type NGPProfileSwitchSuccess, with no implemented interfaces listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPProfileSwitchSuccess {
  companion object {
    val type = ObjectType(
        name = "NGPProfileSwitchSuccess"
    )
  }
}
