/*
 * Describes a query for further entries of a named leaderboard, paged by an optional count and an
 * optional cursor. The server identifies it by its fixed id and name; serializeVariables writes
 * the three variables as JSON, the adapter from LeaderboardMoreEntriesQueryAdapter parses the
 * reply, and rootField describes the expected shape from LeaderboardData and
 * LeaderboardMoreEntriesSelections. Two instances built with the same variables are equal and hash
 * alike.
 */
package app.graphql

import app.graphql.adapters.LeaderboardMoreEntriesQueryAdapter
import app.graphql.ngp.LeaderboardMoreEntriesSelections
import app.graphql.schema.LeaderboardData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardMoreEntriesQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?
) : Query<LeaderboardMoreEntriesData> {
  override fun id(): String = "9ac79014-2809-4125-ba66-b71b80c1344f"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "LeaderboardMoreEntriesForwardPrevOccurrence"

  /**
   * Writes each name before its value, in the order leaderboardName, first, after; the nullable
   * adapters write JSON null when first or after is absent, so all three keys are always written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, this.leaderboardName)

    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, this.first)

    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, this.after)
  }

  override fun adapter(): Adapter<LeaderboardMoreEntriesData> =
      LeaderboardMoreEntriesQueryAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = LeaderboardData.type()
      )
      .selections(LeaderboardMoreEntriesSelections.selections)
      .build()

  override fun toString(): String = "LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

  /**
   * With first = 10 and no cursor, the hash is (leaderboardName hash * 31 + 10) * 31, because a
   * null cursor adds 0 in the last step.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = result * 31 + (first?.hashCode() ?: 0)
    result = result * 31 + (after?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardMoreEntriesQuery) return false
    val that: LeaderboardMoreEntriesQuery = other

    if (this.leaderboardName != that.leaderboardName) return false
    if (this.first != that.first) return false
    if (this.after != that.after) return false

    return true
  }
}
