/*
 * Describes a GraphQL friendship query that takes no arguments. An Apollo client identifies it by
 * id() and name(), builds the expected response shape from rootField(), and parses the reply into
 * Data through adapter(). Data's ngpFriendship field may be null.
 */
package app.graphql

import app.graphql.apollo.FriendshipAdapter
import app.graphql.ngp.FriendshipSelections
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public class NgpFriendshipFriendsQuery : Query<NgpFriendshipFriendsQuery.Data> {
  public override fun id(): String = "b79d536d-8c3f-48d1-8e02-2b73931bf788"

  public override fun name(): String = "NgpFriendshipFriends"

  /**
   * error() throws IllegalStateException on every call, so callers cannot get the query text here.
   */
  public override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = GraphQlRoots.type)
    .selections(selections = FriendshipSelections.root)
    .build()

  public override fun adapter(): Adapter<Data> = FriendshipAdapter.obj()

  /**
   * The query has no variables, so this method writes nothing to the writer.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  public data class Data(
    public val ngpFriendship: NgpFriendship?,
  ) : Query.Data
}
