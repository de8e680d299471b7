/*
 * Describes the selection set for a page that holds a paged list of sections. At the top level it
 * reads __typename and applies SectionListPageFragment's selections when the page is one of the
 * listed PinotSectionListPage types. It also reads a sections connection whose arguments come from
 * operation variables. The connection yields a required total count, a list of edges that each
 * defer to SectionEdgeFragment, and required page info. The lists are declared innermost first
 * because each outer list embeds the ones above it while the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.type.SectionConnection

public object PageSectionsFragment {
  /**
   * Only PinotSectionEdge is listed as a possible type, so the edge fragment matches exactly when
   * an edge's __typename is that name.
   */
  private val sectionEdgeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotSectionEdge",
          possibleTypes = listOf("PinotSectionEdge")
      ).selections(SectionEdgeFragment.selections()).build()
  )

  /**
   * The two cursors are nullable, while both page flags are declared non-null. Response data that
   * lacks either flag does not fit this shape.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "startCursor",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "endCursor",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "hasNextPage",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "hasPreviousPage",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * edges is typed [PinotSectionEdge!]: the list itself may be null, but any element it holds must
   * not be. totalCount and pageInfo are both required.
   */
  private val edgeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "totalCount",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "edges",
          type = PinotSectionEdge.type.notNull().list()
      ).selections(sectionEdgeSelections)
      .build(),
      CompiledField.Builder(
          name = "pageInfo",
          type = PageInfo.type.notNull()
      ).selections(pageInfoSelections)
      .build()
  )

  /**
   * The sections arguments are CompiledVariable references, not literals, so their values are
   * looked up by name from the running operation's variables. Any operation using this fragment
   * must therefore declare variables called rowCursor, rows and pageVersion.
   */
  private val sectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotSectionListPage",
          possibleTypes = listOf("AB71816_PinotDefaultDetailsPage",
              "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage",
              "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage",
              "PinotDefaultGamesSdkPage", "PinotDefaultHomePage",
              "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage",
              "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage",
              "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage",
              "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")
      ).selections(SectionListPageFragment.selections()).build(),
      CompiledField.Builder(
          name = "sections",
          type = SectionConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder(PinotSectionListPage.sectionsRowCursor)
              .value(CompiledVariable("rowCursor")).build(),
          CompiledArgument.Builder(PinotSectionListPage.sectionsRows)
              .value(CompiledVariable("rows")).build(),
          CompiledArgument.Builder(PinotSectionListPage.sectionsPageVersion)
              .value(CompiledVariable("pageVersion")).build()
      )).selections(edgeSelections).build()
  )

  public fun selections(): List<CompiledSelection> = sectionSelections
}
