/*
 * Describes a paged leaderboard query for Apollo. The constructor values become the variables
 * JSON. rootField and adapter define the response shape under the data root and how it is parsed
 * into LeaderboardMoreEntriesForwardData. A fixed id identifies the operation, and document()
 * refuses to return query text.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema.GraphQlRoots
import app.graphql.adapter.LeaderboardAdapter2
import app.graphql.ngp.LeaderboardSelections2

/**
 * leaderboardName is required, while first and after may be null and are then written as JSON
 * null.
 */
data class LeaderboardMoreEntriesForwardQuery(
    @JvmField val leaderboardName: String,
    @JvmField val first: Int?,
    @JvmField val after: String?,
) : Query<LeaderboardMoreEntriesForwardData> {

  override fun id(): String = "6dec9e2a-41e4-4c3f-a3ee-fd458aeac801"

  override fun document(): String {
    // Throws IllegalStateException to any caller asking for the query text.
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun name(): String = "LeaderboardMoreEntriesForward"

  override fun rootField(): CompiledField =
      CompiledField.Builder(
      name = "data",
      type = GraphQlRoots.type
    ).selections(LeaderboardSelections2.root).build()

  /**
   * obj() wraps LeaderboardAdapter2 as an adapter for the whole data object.
   */
  override fun adapter(): Adapter<LeaderboardMoreEntriesForwardData> = LeaderboardAdapter2.obj()

  /**
   * Writes the variables in a fixed order: leaderboardName, then first, then after.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)

    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, first)

    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, after)
  }

  companion object
}
