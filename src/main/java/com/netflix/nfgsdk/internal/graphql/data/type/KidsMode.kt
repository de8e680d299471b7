/*
 * Declares the GraphQL union NGPCreateGamingWebSocketAccessTokenOutcome, whose two members are the
 * types held by NetworkConnection and DeepLinkInput.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class KidsMode {
  companion object {
    val unionType: UnionType = UnionType(
        "NGPCreateGamingWebSocketAccessTokenOutcome",
        *arrayOf(NetworkConnection.type,
        DeepLinkInput.type)
    )

    val type: UnionType get() = unionType
  }
}
