/*
 * Declares the Apollo ObjectType descriptor for a GraphQL object type that implements the
 * interface from ErrorOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PreferredLanguageSetEnd {
  companion object Selections {
    val type: ObjectType = ObjectType.Builder("NGPPlayerLookupError").interfaces(listOf(ErrorOutcome.type)).build()
  }
}
