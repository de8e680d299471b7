/*
 * Holds one shared Apollo UnionType descriptor whose possible members are the three object types
 * listed, built once and exposed read-only through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class StatOutcomeUnion {
  public companion object {
    private val statOutcome: UnionType = UnionType("NGPStat_SubmitStatValueAsIntOutcome",
      SessionCanceled.type,
      NGPStat_UnknownStatDefinitionError.type,
      ProfileIdentity.type
    )

    public val type: UnionType
      get() = statOutcome
  }
}
