/*
 * Describes the selection set for a page's own metadata: a required id, an optional version,
 * sessionId, display string and expiry, plus tracking info. The tracking info always carries
 * __typename and a required requestId. It adds gameId and gameUnifiedEntityId only when its
 * typename is PinotGamesSdkPageTrackingInfo. The lists are declared inner to outer so each one is
 * ready before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Timestamp
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPageTrackingInfoType

public object SectionListPageFragment {
  private val gameIdSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "gameId",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "gameUnifiedEntityId",
          type = GraphQLID.type
      ).build()
  )

  /**
   * requestId sits outside the fragment, so it is read for every tracking type, not just
   * PinotGamesSdkPageTrackingInfo.
   */
  private val trackingSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "requestId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotGamesSdkPageTrackingInfo",
          possibleTypes = listOf("PinotGamesSdkPageTrackingInfo")
      ).selections(gameIdSelections).build()
  )

  /**
   * expires is aliased to expiresTime, so the response key is expiresTime. Code reading this data
   * must use that key, not the schema field name.
   */
  private val sessionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
              name = "expires",
              type = Timestamp.type
          )
          .alias("expiresTime")
          .build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "version",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "sessionId",
          type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
          name = "displayString",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "trackingInfo",
          type = PinotPageTrackingInfoType.typeDefinition()
      ).selections(trackingSelections)
      .build()
  )

  public fun selections(): List<CompiledSelection> = sessionSelections
}
