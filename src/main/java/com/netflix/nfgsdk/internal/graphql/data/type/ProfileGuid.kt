/*
 * Describes a GraphQL union whose possible members are the object types from Presentation,
 * StatValueOutcomeMember and Session.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ProfileGuid {
  companion object Selections {
    val type: UnionType = UnionType("NGPStat_StatValueOutcome", Presentation.type, NGPStat_UnknownStatDefinitionError.type, Session.type)
  }
}
