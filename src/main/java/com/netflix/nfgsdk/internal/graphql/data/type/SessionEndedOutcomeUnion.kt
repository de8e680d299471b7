/*
 * Holds one shared Apollo UnionType descriptor with two possible member types, built once in the
 * companion and returned by type on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class SessionEndedOutcomeUnion {
  public companion object {
    private val sessionEndedOutcome: UnionType = UnionType("NGPVendPlayerAuthorizationCodeOutcome",
      Action.type,
      NGPVendPlayerAuthorizationCodeError.type
    )

    public val type: UnionType
      get() = sessionEndedOutcome
  }
}
