package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes a schema object type with no interfaces; the companion builds it once and getType
 * returns it.
 */
public class OAuth2LoginOutcomeType {
  public companion object Accessor {
    private val type: ObjectType = ObjectType.Builder("OAuth2LoginOutcome")
      .build()

    public fun getType() = type
  }
}
