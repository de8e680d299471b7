/*
 * Describes a GraphQL login mutation that takes credentials, an optional reCAPTCHA result and a
 * profile icon size. An Apollo client identifies it by id() and name(), uses rootField() for the
 * response selections, writes the inputs with serializeVariables, and parses the reply into Data
 * through adapter().
 */
package app.graphql

import app.graphql.adapters.CredentialsAdapterHolder
import app.graphql.adapters.RecaptchaResultAdapter
import app.graphql.apollo.LoginAdapter
import app.graphql.ngp.LoginSelections
import app.graphql.schema.AcceptInvitationRoot
import app.graphql.schema.CredentialsInput
import app.graphql.schema.ProfileIconSize
import app.graphql.schema.RecaptchaResultInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public data class NgpLoginMutation(
  public val credentials: CredentialsInput,
  public val recaptchaResult: RecaptchaResultInput?,
  public val profileIconSize: ProfileIconSize,
) : Mutation<NgpLoginMutation.Data> {
  public override fun id(): String = "e43cd702-5925-4fa8-8cb7-759860f6198d"

  public override fun name(): String = "NgpLogin"

  /**
   * error() throws IllegalStateException on every call, so the mutation text is not available from
   * this class.
   */
  public override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = AcceptInvitationRoot.type)
    .selections(selections = LoginSelections.root)
    .build()

  public override fun adapter(): Adapter<Data> = LoginAdapter.obj()

  /**
   * Writes credentials, recaptchaResult and profileIconSize in that order. credentials is non-null
   * and is serialized by its object adapter. A null recaptchaResult is written as JSON null by the
   * nullable wrapper.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("credentials")
    CredentialsAdapterHolder.obj().toJson(writer, customScalarAdapters, value = this.credentials)

    writer.name("recaptchaResult")
    RecaptchaResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value = this.recaptchaResult)

    writer.name("profileIconSize")
    // The enum goes out as its rawValue, written straight to the writer without an adapter.
    writer.value(this.profileIconSize.rawValue)

  }

  /**
   * Exposes the single nullable field parsed from the response root.
   */
  public data class Data(
    public val acceptInvitation: AcceptInvitation?,
  ) : Mutation.Data
}
