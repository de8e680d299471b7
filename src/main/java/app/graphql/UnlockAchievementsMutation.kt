/*
 * Describes a GraphQL mutation that sends a list of achievement inputs and expects an
 * updateAchievements result. An Apollo client identifies it by id() and name(), reads rootField()
 * for the response selections, and writes the list through serializeVariables. It then parses the
 * reply into Data through adapter().
 */
package app.graphql

import app.graphql.adapters.AchievementInputAdapter
import app.graphql.apollo.UnlockAchievementsAdapter
import app.graphql.ngp.AchievementSelections
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.AchievementInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public data class UnlockAchievementsMutation(
  public val input: List<AchievementInput>,
) : Mutation<UnlockAchievementsMutation.Data> {
  public override fun id(): String = "75e18246-79b2-4088-8ad8-48db12b89868"

  public override fun name(): String = "unlockAchievements"

  /**
   * error() throws IllegalStateException on every call, so the mutation text is not available from
   * this class.
   */
  public override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = AcceptInvitationRoot.type)
    .selections(selections = AchievementSelections.root)
    .build()

  public override fun adapter(): Adapter<Data> = UnlockAchievementsAdapter.obj()

  /**
   * The list adapter writes the inputs as one JSON array, serializing each element with the object
   * adapter. An empty list is written as [].
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("input")
    AchievementInputAdapter.obj().list().toJson(writer, customScalarAdapters, value = this.input)

  }

  /**
   * Unlike the other response classes in these files, updateAchievements is declared non-null.
   */
  public data class Data(
    public val updateAchievements: UpdateAchievements,
  ) : Mutation.Data
}
