/*
 * Defines a query that asks for previous-occurrence leaderboard information for one leaderboard
 * name. The Apollo runtime asks it for its id, name, variables, response adapter and root field.
 * serializeVariables writes the name, the adapter turns the response JSON into Data, and rootField
 * supplies the compiled selection tree the response is matched against. The operation text is not
 * kept: only OPERATION_ID and OPERATION_NAME can be read, and document() throws.
 */
package app.graphql

import app.graphql.adapter.LeaderboardInfoPrevOccurrenceAdapter
import app.graphql.ngp.NgpLeaderboardQuerySelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class LeaderboardInfoPrevOccurrenceQuery(
  val leaderboardName: String,
) : Query<LeaderboardInfoPrevOccurrenceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes exactly one key and its string value into the writer and opens no enclosing object; for
   * leaderboardName = "weekly" the pair written is "leaderboardName": "weekly".
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
  }

  /**
   * obj() wraps the generated adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardInfoPrevOccurrenceAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GraphQlRoots.LeaderboardDataAdapter.type
  ).selections(
    selections = NgpLeaderboardQuerySelections.root
  ).build()

  /**
   * Equality and hashing depend only on ngpLeaderboard, so two responses with equal leaderboards
   * compare equal.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
       if (this === other) return true 
       if (other !is Data) return false 
       if (ngpLeaderboard != other.ngpLeaderboard) return false 
       return true 
    }

    override fun hashCode(): Int {
       var result = 0 
       // Because result starts at 0, this reduces to the leaderboard's own hash, or to 0 when
       // ngpLeaderboard is null.
       result = 31 * result + (ngpLeaderboard?.hashCode() ?: 0) 
       return result 
    }

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  companion object {
    const val OPERATION_ID: String =
        "d2805df9-2593-4a8c-b9db-68290d4280ae"

    /**
     * Reading this property always throws IllegalStateException through error(), so every call to
     * document() fails.
     */
    val OPERATION_DOCUMENT: String
      get() = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    val OPERATION_NAME: String = "LeaderboardInfoPrevOccurrence"
  }
}
