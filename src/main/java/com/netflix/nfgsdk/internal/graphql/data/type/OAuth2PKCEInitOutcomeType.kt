/*
 * Builds the OAuth2PKCEInitOutcome ObjectType once and returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OAuth2PKCEInitOutcomeType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("OAuth2PKCEInitOutcome").build()

    fun typeDefinition(): ObjectType = type

    fun type(): ObjectType = type
  }
}
