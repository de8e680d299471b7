/*
 * Describes one Apollo GraphQL query that fetches the current player's entry on a leaderboard
 * picked by name. The client takes the id, document and name from the companion constants and
 * writes the single variable through serializeVariables. It then decodes the reply with adapter()
 * into Data. Data nests NgpLeaderboard, OnNGPLeaderboard and CurrentPlayerEntry, which follow the
 * selection in OPERATION_DOCUMENT level by level and end in the shared LeaderboardEntry fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import java.io.IOException

/**
 * Query for the current player's entry on the leaderboard with the given name.
 */
class LeaderboardCurrentPlayerEntryQuery(val leaderboardName: String) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The key must match the $leaderboardName variable declared in OPERATION_DOCUMENT. It is the
    // only variable, so withDefaultValues changes nothing here.
    writer.name("leaderboardName").value(leaderboardName)
  }

  /**
   * Decodes the response's data object into Data using the generated response adapter.
   */
  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryQueryResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Two queries are equal exactly when they name the same leaderboard, and hashCode uses only
    // that name to stay consistent with this.
    return other is LeaderboardCurrentPlayerEntryQuery &&
      leaderboardName == other.leaderboardName
  }

  override fun hashCode(): Int {
    return leaderboardName.hashCode()
  }

  override fun toString() = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  /**
   * ngpLeaderboard is nullable, so callers must handle a reply without a leaderboard.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "492ded3b0a721d76dac886d48d6783959a68bb35d44fc26111f092d8cae65a4c"

    const val OPERATION_DOCUMENT: String =
        "query LeaderboardCurrentPlayerEntry(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }"

    const val OPERATION_NAME: String =
        "LeaderboardCurrentPlayerEntry"
  }

  /**
   * onNGPLeaderboard carries the fields of the "... on NGPLeaderboard" inline fragment and may be
   * null, while __typename records the concrete type returned.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is NgpLeaderboard &&
        __typename == other.__typename &&
        onNGPLeaderboard == other.onNGPLeaderboard
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Combines the fields with the usual 31 multiplier, and a null nested value adds 0. For
      // example, a null onNGPLeaderboard gives 31 * __typename.hashCode().
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }
  }

  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnNGPLeaderboard &&
        name == other.name &&
        currentPlayerEntry == other.currentPlayerEntry
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (currentPlayerEntry?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * leaderboardEntry holds the leaderboardEntry fragment (position, rank, statValue, player) and
   * may be null.
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is CurrentPlayerEntry &&
        __typename == other.__typename &&
        leaderboardEntry == other.leaderboardEntry
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (leaderboardEntry?.hashCode() ?: 0)
      return result
    }
  }
}
