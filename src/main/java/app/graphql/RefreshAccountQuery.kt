/*
 * Describes the RefreshAccount GraphQL query for an Apollo client. It takes no constructor input
 * and writes one fixed profileIconSize variable. RefreshAccountAdapter parses responses into Data,
 * and rootField exposes the compiled selection tree used to read them. The operation carries no
 * query text, so OPERATION_ID and OPERATION_NAME identify it.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.RefreshAccountAdapter
import app.graphql.ngp.RefreshAccountSelections
import app.graphql.schema.GraphQlRoots
import app.graphql.schema.ProfileIconSize

/**
 * The profile icon size variable is always [ProfileIconSize.SQUARE_320].
 */
public class RefreshAccountQuery : Query<RefreshAccountQuery.Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileIconSize")
    // Written as a raw string rather than through an enum adapter, so it must stay in step with
    // the ProfileIconSize.SQUARE_320 used by hashCode and toString.
    writer.value("SQUARE_320")
  }

  public override fun adapter(): Adapter<Data> = RefreshAccountAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = GraphQlRoots.type
  ).selections(selections = RefreshAccountSelections.root).build()

  /**
   * Throws IllegalStateException on every call; the operation can be identified only by id() and
   * name().
   */
  public override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Any two RefreshAccountQuery instances are equal, since the class holds no state. The hashCode
   * below therefore returns a single constant, so equal instances hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RefreshAccountQuery) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int = ProfileIconSize.SQUARE_320.hashCode()

  public override fun toString(): String = "RefreshAccountQuery(profileIconSize=${ProfileIconSize.SQUARE_320})"

  public data class Data(
    public val playerProfileNode: PlayerProfileNode?,
  ) : Query.Data

  public companion object {
    public val OPERATION_ID: String = "a29b5e84-e105-4038-8fef-a66923bb43e4"

    public val OPERATION_NAME: String = "RefreshAccount"
  }
}
