/*
 * Describes the NgpRevokePushConsent GraphQL mutation for Apollo: it sends one push device token
 * and gets back an optional string result. The request is identified by OPERATION_ID and
 * OPERATION_NAME, and document() throws instead of giving query text. serializeVariables writes
 * the token, rootField binds the mutation root type to its selection set, and adapter() decodes
 * the response into Data.
 */
package app.graphql

import app.graphql.ngp.RevokePushConsentSelections
import app.graphql.responses.RevokePushConsentDataAdapter
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class RevokePushConsentMutation(
  val pushDeviceToken: String,
) : Mutation<RevokePushConsentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = RevokePushConsentDataAdapter.obj()

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
  }

  override fun rootField(): CompiledField = CompiledField
      .Builder("data", AcceptInvitationRoot.root.type())
      .selections(RevokePushConsentSelections.selections)
      .build()

  /**
   * Equality and hashing use only the token, so two mutations for the same device token compare
   * equal.
   */
  override fun equals(other: Any?): Boolean = this === other || (other is RevokePushConsentMutation && other.pushDeviceToken == pushDeviceToken)

  override fun hashCode(): Int = pushDeviceToken.hashCode()

  override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  /**
   * The result field is nullable, so a response carrying null still decodes into Data.
   */
  data class Data(
    val ngpRevokePushConsent: String?,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "cd03970b-36a2-40d0-af17-2af2e145fc59"

    const val OPERATION_NAME: String = "NgpRevokePushConsent"
  }
}
