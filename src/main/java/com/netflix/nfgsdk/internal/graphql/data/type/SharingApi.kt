/*
 * Exposes a named GraphQL interface type descriptor built without fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SharingApi {
  companion object {
    fun type() = type
    val type: InterfaceType = InterfaceType.Builder(name = "PinotUnifiedEntityContainer").build()
  }
}
