/*
 * Holds the Apollo descriptor for a union whose only member is GamesSdkHomePageMember.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotGamesSdkHomePage {
  public companion object {
    public val type: UnionType = UnionType("PinotGamesSdkHomePage",
        PinotDefaultGamesSdkHomePage.type)
  }
}
