/*
 * The reply model of a leaderboard's previous occurrence with its top entries
 * (ngpLeaderboard_previousOccurrence), with only the classes and fields that
 * adapter/LeaderboardAdapters reads and writes.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

class PreviousLeaderboardOperation {
  data class Data(
    val previousOccurrence: PreviousOccurrence?,
  ) : Query.Data

  data class PreviousOccurrence(
    val typename: String,
    val leaderboard: Leaderboard?,
  )

  data class Leaderboard(
    val name: String,
    val topEntries: TopEntries?,
  )

  data class TopEntries(
    val typename: String,
    val topEntriesFragment: LeaderboardEntries,
  )
}
