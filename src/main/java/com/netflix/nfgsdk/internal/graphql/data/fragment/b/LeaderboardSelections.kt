/*
 * Shapes, as Apollo compiled selections, a paginated leaderboard in connection form: a required
 * pageInfo object plus a required list of edges, each carrying a required node entry. Both
 * pageInfo and each node ask for __typename and then apply a single-type fragment whose fields
 * come from the shared page-info and leaderboard-entry selection objects. The helper lists are
 * declared innermost first, so each is initialized before the list that nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PageInfo as CommonFragmentsPageInfoSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntryType as NGPLeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as NGPLeaderboardEdge
import com.netflix.nfgsdk.internal.graphql.data.type.ValidateInput as PageInfo

object LeaderboardSelections {
  private val pageInfoSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PageInfo",
            possibleTypes = listOf("PageInfo")
        ).selections(
            selections = CommonFragmentsPageInfoSelections.selections
        ).build()
    )
  }

  /**
   * Applied only to NGPLeaderboard_Entry nodes; the entry fields themselves come from
   * LeaderboardFragmentsLeaderboardEntrySelections.
   */
  private val entrySelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_Entry",
            possibleTypes = listOf("NGPLeaderboard_Entry")
        ).selections(
            selections = LeaderboardFragmentsLeaderboardEntrySelections.selections
        ).build()
    )
  }

  private val nodeSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "node",
            type = NGPLeaderboardEntry.typeDefinition().notNull()
        ).selections(
            selections = entrySelections
        ).build()
    )
  }

  val selections: List<CompiledSelection> = run {
    // edges is typed as [NGPLeaderboardEdge!]!, so the list and every edge in it are non-null, and
    // nodeSelections makes each edge's node non-null too; an empty list is still valid.
    listOf(
        CompiledField.Builder(
            name = "pageInfo",
            type = PageInfo.type.notNull()
        ).selections(
            selections = pageInfoSelections
        ).build(),
        CompiledField.Builder(
            name = "edges",
            type = NGPLeaderboardEdge.type.notNull().list().notNull()
        ).selections(
            selections = nodeSelections
        ).build()
    )
  }
}
