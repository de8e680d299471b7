/*
 * Describes one Apollo mutation that sends a list of achievement-read inputs. The id and name
 * identify the operation, and rootField ties its selections to the AcceptInvitationRoot type.
 * serializeVariables writes the list, and adapter() parses the reply into Mutation.Data.
 * document() always throws, so the query text is never available from here.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.ngp.MarkAchievementsAsReadMutationSelections
import app.graphql.adapters.AchievementReadInputAdapter
import app.graphql.responses.MarkAchievementsAsReadMutationDataAdapter

data class MarkAchievementsAsReadMutation(
  val input: kotlin.collections.List<AchievementReadInput>,
) : Mutation<Mutation.Data> {
  override fun id(): String = "b11e37a8-fc94-4363-aade-2aefe0520063"

  override fun name(): String = "markAchievementsAsRead"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = AcceptInvitationRoot.companion.type()
      )
      .selections(MarkAchievementsAsReadMutationSelections.root)
      .build()

  /**
   * Writes the key input, then the list: obj() lets the element adapter write each input as an
   * object, and list() wraps it to emit a JSON array, so an empty list is written as an empty
   * array.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    AchievementReadInputAdapter.instance.obj().list()
        .toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Mutation.Data> = MarkAchievementsAsReadMutationDataAdapter.instance.obj()

  companion object
}
