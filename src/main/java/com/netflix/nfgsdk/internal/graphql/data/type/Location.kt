/*
 * Holds the schema entry for the GraphQL interface PinotNestingSectionContainer, which
 * LeaderboardOptionCompanion lists among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Location {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "PinotNestingSectionContainer").build()
  }
}
