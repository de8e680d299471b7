/*
 * The fragment selections that GameSelections (fragment GameSummary) spreads, under the names it
 * reads them by: SignupGateInfo is fragment SubGameInfo, built in fragment.selections;
 * GameInfoSelections is fragment GameContentAdvisory, as the game detail page document declares
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisory
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisoryReason
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.GameSelections as SubGameInfoSelections

/** fragment SubGameInfo on Game. */
object SignupGateInfo {
  val selections: List<CompiledSelection>
    get() = SubGameInfoSelections.selections()
}

/** fragment GameContentAdvisory on Game: contentAdvisory and its reasons. */
object GameInfoSelections {
  private val reasonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "iconId", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "text", type = GraphQLString.type).build()
  )

  private val contentAdvisorySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "certificationValue", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "certificationRatingId", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "boardId", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "boardName", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "i18nRating", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "maturityLevel", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "reasons", type = ContentAdvisoryReason.type.list())
          .selections(reasonSelections).build(),
      CompiledField.Builder(name = "maturityDescription", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "shortDescription", type = GraphQLString.type).build()
  )

  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "contentAdvisory", type = ContentAdvisory.type)
          .selections(contentAdvisorySelections).build()
  )
}
