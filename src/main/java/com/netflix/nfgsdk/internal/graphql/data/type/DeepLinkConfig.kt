/*
 * Describes the GraphQL interface `PinotContextualEvidenceContainer` for Apollo, built with no
 * parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class DeepLinkConfig {
  companion object {
    fun type() = type
    val type: InterfaceType = InterfaceType.Builder("PinotContextualEvidenceContainer").build()
  }
}
