/*
 * Builds the GraphQL query that fetches an earlier page of a named leaderboard's entries, and
 * holds the typed result. The three constructor values become the operation's variables through
 * the variables adapter. The response JSON is read back through the response adapter into Data.
 * rootField ties that result to the selection set under the "data" root. Data nests
 * NgpLeaderboard, then OnNGPLeaderboard, then MoreEntries, in the same order the document nests
 * them, and the entries themselves are carried by the shared LeaderboardEntries fragment type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections

/**
 * leaderboardName fills the non-null ID variable, while last and before are optional in the
 * document; under connection paging, before takes a cursor such as the startCursor of a page
 * already held, and last bounds how many entries before it come back.
 */
data class LeaderboardMoreEntriesBackwardQuery(
  public val leaderboardName: String,
  public val last: Int?,
  public val before: String?,
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  /**
   * id, document and name all return fixed companion constants, so every instance reports the same
   * operation whatever its variable values.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates variable writing to the variables adapter, handing it this whole instance so it
    // can read leaderboardName, last and before.
    writer.name("leaderboardName").value(leaderboardName)
    if (last != null) writer.name("last").value(last)
    if (before != null) writer.name("before").value(before)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesBackwardQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the result root as a field named "data" of the schema's Query type, carrying this
   * query's selections, which Apollo's normalized cache walks when storing or reading the result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
    .selections(LeaderboardSelections.root())
    .build()

  /**
   * The leaderboard is nullable, so a response without one still yields a Data whose only field is
   * null.
   */
  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    // Kotlin's hashCode on a nullable value gives 0 for null, so an absent leaderboard hashes to
    // 0.
    override fun hashCode(): Int = ngpLeaderboard.hashCode()

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * __typename is always present because the document requests it before the inline fragment;
   * onNGPLeaderboard carries the fields under "... on NGPLeaderboard" and is null when the
   * returned object has another type.
   */
  public data class NgpLeaderboard(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    override fun hashCode(): Int {
      val result = __typename.hashCode()
      // With onNGPLeaderboard null the second term is 0, so the hash is just 31 times the
      // typename's hash.
      return 31 * result + onNGPLeaderboard.hashCode()
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public data class OnNGPLeaderboard(
    public val name: String,
    public val moreEntries: MoreEntries?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false

      if (name != other.name) return false
      if (moreEntries != other.moreEntries) return false

      return true
    }

    override fun hashCode(): Int {
      val result = name.hashCode()
      return 31 * result + moreEntries.hashCode()
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * leaderboardEntries holds the pageInfo and edges chosen by the leaderboardEntries fragment; its
   * startCursor and hasPreviousPage are what a further backward request would use.
   */
  public data class MoreEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MoreEntries) return false

      if (__typename != other.__typename) return false
      if (leaderboardEntries != other.leaderboardEntries) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntries.hashCode()
      return result
    }

    override fun toString(): String = "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "b69d203a-12c4-4e61-82dd-b60f0e7d7976"

    /**
     * The document string embeds every fragment it spreads (pageInfo, publicUser,
     * leaderboardEntry, leaderboardEntries), so it is complete on its own; each "\$" escape keeps
     * Kotlin from treating a GraphQL variable as a string template.
     */
    public val OPERATION_DOCUMENT: String =
        "query LeaderboardMoreEntriesBackward(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    public const val OPERATION_NAME: String = "LeaderboardMoreEntriesBackward"
  }
}
