/*
 * Holds the schema entry for the GraphQL interface type AlertDialogAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class JSONException {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "AlertDialogAction").build()
  }
}
