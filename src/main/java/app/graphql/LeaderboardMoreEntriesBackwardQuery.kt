/*
 * Describes a GraphQL leaderboard-entries query that takes a leaderboard name plus an optional
 * last count and an optional before cursor. An Apollo client identifies the request by id() and
 * name(), uses rootField() for the expected response selections, and writes the three variables
 * through serializeVariables. It then parses the reply into Data with the adapter from adapter().
 */
package app.graphql

import app.graphql.apollo.LeaderboardAdapter
import app.graphql.ngp.LeaderboardSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class LeaderboardMoreEntriesBackwardQuery(
  public val leaderboardName: String,
  public val last: Int?,
  public val before: String?,
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  public override fun id(): String = "6b1fc67b-dafa-457f-9961-4d21f565e6c8"

  public override fun name(): String = "LeaderboardMoreEntriesBackward"

  /**
   * error() throws IllegalStateException on every call, so the query text cannot be obtained from
   * this class.
   */
  public override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = GraphQlRoots.type)
    .selections(selections = LeaderboardSelections.root)
    .build()

  public override fun adapter(): Adapter<Data> = LeaderboardAdapter.obj()

  /**
   * Writes the variables as JSON name/value pairs in a fixed order. last and before go through
   * nullable adapters, so a null value is written as JSON null rather than being left out.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value = this.leaderboardName)

    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value = this.last)

    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value = this.before)

  }

  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data
}
