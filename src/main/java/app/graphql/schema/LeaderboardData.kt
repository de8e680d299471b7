package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

/**
 * The Query root type as the leaderboard and menu page queries name it.
 */
class LeaderboardData {
  companion object {
    fun type(): ObjectType = GraphQlRoots.type
  }
}
