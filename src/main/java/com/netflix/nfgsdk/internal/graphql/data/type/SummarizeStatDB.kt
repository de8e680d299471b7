/*
 * Exposes Apollo metadata for the GraphQL object NGPSignupRequired, built from a name alone with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPSignupRequired
class SummarizeStatDB {
  companion object {
    val objectType: ObjectType =  ObjectType.Builder("NGPSignupRequired")
      .build()
  }
}
