/*
 * Declares the GraphQL object type AlertDialog as a shared companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class AlertDialog {
  companion object {
    val type = ObjectType(
        name = "AlertDialog"
    )
  }
}
