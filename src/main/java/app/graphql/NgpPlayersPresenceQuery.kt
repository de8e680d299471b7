/*
 * Describes a presence lookup for a list of user ids in the shape a GraphQL client runs. id() and
 * name() identify the operation, rootField() gives the selection tree under a field named data,
 * adapter() reads the reply into Query.Data, and serializeVariables() writes the userIds variable.
 * Queries with the same ids in the same order are equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.NgpPlayersPresenceDataAdapter
import app.graphql.schema.GraphQlRoots
import app.graphql.ngp.NgpPlayersPresenceSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import java.io.IOException

class NgpPlayersPresenceQuery(
 val userIds: List<String>,
) : Query<Query.Data> {
 override fun id(): String =
  "2b45b507-eee0-4b41-b88a-846b4d412b01"

 override fun name(): String =
  "NgpPlayersPresence"

 override fun document(): String =
  error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

 override fun rootField(): CompiledField =
  CompiledField.Builder(
   name = "data",
   type = GraphQlRoots.LeaderboardDataAdapter.type
  ).selections(NgpPlayersPresenceSelections.root).build()

 override fun adapter(): Adapter<Query.Data> = NgpPlayersPresenceDataAdapter.obj()

 @Throws(IOException::class)
 override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  // Writes userIds as a JSON array of strings in list order, and an empty list gives [].
  writer.name("userIds")
  StringAdapter.list().toJson(writer, customScalarAdapters, value = userIds)
 }

 override fun hashCode(): Int =
  userIds.hashCode()

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is NgpPlayersPresenceQuery) return false
  if (userIds != other.userIds) return false

  return true
 }

 override fun toString(): String =
  "NgpPlayersPresenceQuery(userIds=$userIds)"
}
