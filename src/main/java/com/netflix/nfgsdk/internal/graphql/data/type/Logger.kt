/*
 * Describes the GraphQL object type ConsumerCountry, which implements the one interface held by
 * ActionTracked.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Logger {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConsumerCountry")
        .interfaces(listOf(ActionTracked.type))
        .build()
  }
}
