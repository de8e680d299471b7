/*
 * Describes the GraphQL interface `PinotContentMetadataContainer` for Apollo; DeepLinksApi lists
 * it among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class DeepLinkContext {
  companion object {
    fun type() = type
    val type: InterfaceType = InterfaceType.Builder("PinotContentMetadataContainer").build()
  }
}
