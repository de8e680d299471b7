/*
 * Declares the GraphQL interface type AlertDialogAction as a companion constant for schema
 * references.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType

class AlertDialogAction {
  companion object {
    val type = InterfaceType(
        name = "AlertDialogAction"
    )
  }
}
