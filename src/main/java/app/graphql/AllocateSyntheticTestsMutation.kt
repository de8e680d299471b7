/*
 * Describes the AllocateSyntheticTests GraphQL mutation for the Apollo runtime: it sends an
 * AppDataInput as its single variable, appData, and reads back a synthetic id and a treatment
 * name. The operation is identified by its fixed id and name rather than by query text.
 * serializeVariables writes the variable, rootField ties the mutation root type to the selection
 * set, and adapter() turns the JSON response into Data.
 */
package app.graphql

import app.graphql.adapters.AppDataInputAdapter
import app.graphql.ngp.AllocateSyntheticTestsSelections
import app.graphql.responses.AllocateSyntheticTestsDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.AppDataInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class AllocateSyntheticTestsMutation(
  val appData: AppDataInput,
) : Mutation<AllocateSyntheticTestsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * error() throws IllegalStateException, so any path that asks for the query text fails here.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<Data> = AllocateSyntheticTestsDataAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("appData")
    // The name is written before the value, so the value lands under the appData key through the
    // object adapter.
    AppDataInputAdapter.obj().toJson(writer, customScalarAdapters, appData)
  }

  override fun rootField(): CompiledField = CompiledField
      .Builder("data", AcceptInvitationRoot.root.type())
      .selections(AllocateSyntheticTestsSelections.selections)
      .build()

  override fun equals(other: Any?): Boolean = this === other || (other is AllocateSyntheticTestsMutation && other.appData == appData)

  override fun hashCode(): Int = appData.hashCode()

  override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

  data class Data(
    val ngpAllocateSyntheticTests: AllocateSyntheticTests,
  ) : Mutation.Data

  /**
   * The result pairs an integer synthetic id with the treatment name returned for it.
   */
  data class AllocateSyntheticTests(
    val syntheticId: Int,
    val treatmentName: String,
  )

  companion object {
    const val OPERATION_ID: String = "48931080-3a22-4a4a-8c7b-8f0cd7a35e42"

    const val OPERATION_NAME: String = "AllocateSyntheticTests"
  }
}
