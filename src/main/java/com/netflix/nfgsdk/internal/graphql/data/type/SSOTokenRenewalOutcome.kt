/*
 * Holds the Apollo descriptor for a GraphQL union whose members are the two object types listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SSOTokenRenewalOutcome {
  companion object {
    public val type: UnionType = UnionType("SSOTokenRenewalOutcome", SocialEventHandler.type,
        SSOTokenNotRenewed.type)
  }
}
