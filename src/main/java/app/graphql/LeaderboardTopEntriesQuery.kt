/*
 * Describes the LeaderboardTopEntries GraphQL query for Apollo: it sends a leaderboard name and a
 * maximum entry count, and decodes the reply into LeaderboardData. Requests are identified by the
 * fixed OPERATION_ID and OPERATION_NAME, and document() throws instead of returning query text.
 * serializeVariables writes both variables, rootField binds the root type to the selection set,
 * and equality over both variables lets identical requests compare equal.
 */
package app.graphql

import app.graphql.ngp.LeaderboardTopEntriesSelections
import app.graphql.responses.LeaderboardTopEntriesDataAdapter
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardTopEntriesQuery(
  val leaderboardName: String,
  val maxEntries: Int,
) : Query<LeaderboardData> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<LeaderboardData> = LeaderboardTopEntriesDataAdapter.obj()

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Writes leaderboardName and then maxEntries, each key followed by its value through the
   * matching scalar adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  override fun rootField(): CompiledField = CompiledField
      .Builder("data", GraphQlRoots.LeaderboardDataAdapter.type())
      .selections(LeaderboardTopEntriesSelections.selections)
      .build()

  override fun equals(other: Any?): Boolean = this === other || (other is LeaderboardTopEntriesQuery
      && other.leaderboardName == leaderboardName
      && other.maxEntries == maxEntries)

  override fun hashCode(): Int {
    // For example, a name hashing to 7 with maxEntries 10 gives 7*31 + 10 = 227, since an Int's
    // hashCode is the value itself.
    var result = leaderboardName.hashCode()
    result = result * 31 + maxEntries.hashCode()
    return result
  }

  override fun toString(): String = "LeaderboardTopEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  companion object {
    const val OPERATION_ID: String = "19a13adc-9f4e-4f6a-9d3c-0fa06b4f3f29"

    const val OPERATION_NAME: String = "LeaderboardTopEntries"
  }
}
