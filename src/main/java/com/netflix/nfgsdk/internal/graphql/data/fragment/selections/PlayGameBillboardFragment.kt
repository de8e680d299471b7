/*
 * Describes the selection set for a billboard treatment: an optional display string, logging data
 * reduced to its impression token, and a nullable list of buttons. Each button entry carries
 * __typename plus an inline fragment. That fragment applies ButtonFragment's selections when the
 * typename is one of the listed PinotButton types. The nested lists are declared first so that
 * rootSelections, built last, can reference them during object initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingData
import com.netflix.nfgsdk.internal.graphql.data.type.PinotButton

public object PlayGameBillboardFragment {
  private val impressionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "impressionToken",
          type = GraphQLString.type
      ).build()
  )

  private val buttonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotButton",
          possibleTypes = listOf("PinotPlaybackButton",
              "PinotAddToListButton", "PinotPrePostPlayDefaultButton",
              "PinotPrePostPlayCountdownButton", "PinotPrePostPlayCountdownWithProgressBarButton",
              "PinotTextWithChevronButton", "PinotHawkinsButton", "PinotCountdownHawkinsButton",
              "ab67034_PinotArtworkButton", "PinotMessagingHawkinsButton",
              "AB74220_PinotHawkinsIconButton")
      ).selections(ButtonFragment.selections()).build()
  )

  /**
   * buttons uses PinotButton.type.list() with no notNull, so both the list and each element in it
   * may be null in the response. loggingData and displayString are nullable too.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "displayString",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "loggingData",
          type = LoggingData.type
      ).selections(impressionSelections)
      .build(),
      CompiledField.Builder(
          name = "buttons",
          type = PinotButton.type.list()
      ).selections(buttonSelections)
      .build()
  )

  public fun selections(): List<CompiledSelection> = rootSelections
}
