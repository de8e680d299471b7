/*
 * The schema's root query type, which every query's root field is read from.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class QueryType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Query").build()

    public fun type(): ObjectType = type

    public val ngpPublicUsersUserIds: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("userIds").build()

    public val ngpLeaderboardLeaderboardName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("leaderboardName").build()

    public val ngpLeaderboardPreviousOccurrenceLeaderboardName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("leaderboardName").build()

    public val ngpStatAggregatedStatValueAggregatedStatName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("statDefinitionName").build()
    /** pinotSectionEdgeById(id:), held by QueryFieldDefinitions. */
    public fun pinotSectionEdgeByIdArgument(): CompiledArgumentDefinition = QueryFieldDefinitions.id

    // The ngpPlayers and ngpPlayer arguments, as the NgpPlayersSocial and NgpPlayerByHandle documents name them.
    public val ngpPlayersArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("playerIds").build()

    public val ngpPlayerHandle: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

    // The ngpInGameConfig argument, as the NgpInGameConfig document names it (customContext).
    public val inGameConfigArgument: CompiledArgumentDefinition
      get() = QueryFieldDefinitions.customContext
  }
}
