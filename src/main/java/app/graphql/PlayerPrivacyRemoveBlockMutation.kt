/*
 * Defines an Apollo mutation that carries a PlayerPrivacyRemoveBlockInput. It supplies a name, a
 * fixed id, a root field whose selections come from PlayerPrivacyRemoveBlockSelections, and an
 * adapter that parses the response data. Its variable writing places the input under "input".
 * Equality and hashing depend on the input only, so equal inputs make equal mutations.
 */
package app.graphql

import app.graphql.adapters.PlayerPrivacyRemoveBlockInputAdapter
import app.graphql.data.PlayerPrivacyRemoveBlockDataAdapter
import app.graphql.ngp.PlayerPrivacyRemoveBlockSelections
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.PlayerPrivacyRemoveBlockInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PlayerPrivacyRemoveBlockMutation(
  val input: PlayerPrivacyRemoveBlockInput
) : Mutation<PlayerPrivacyRemoveBlockData> {
  override fun name(): String = "NgpPlayerPrivacyRemoveBlock"

  /**
   * No document is stored, so this throws on every call. Callers must send the operation through
   * id() instead.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = "e8750433-4980-43bd-895d-d8080d715f90"

  /**
   * The root is named "data" and typed by AcceptInvitationRoot, the same root type the friendship
   * invitation mutation uses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.type()
  ).selections(PlayerPrivacyRemoveBlockSelections.root).build()

  override fun adapter(): Adapter<PlayerPrivacyRemoveBlockData> =
      PlayerPrivacyRemoveBlockDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key has to come first, because the adapter on the next line writes only the value
    // object.
    writer.name("input")
    PlayerPrivacyRemoveBlockInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is PlayerPrivacyRemoveBlockMutation &&
        this.input == other.input
  }

  override fun hashCode(): Int = this.input.hashCode()

  override fun toString(): String = "NgpPlayerPrivacyRemoveBlockMutation(input=$input)"
}
