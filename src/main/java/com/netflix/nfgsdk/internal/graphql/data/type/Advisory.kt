/*
 * Declares the GraphQL interface type Advisory, which has no super-interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Advisory {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Advisory").build()
  }
}
