package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSwitchSelections
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel

/**
 * Apollo mutation that carries the three variables of the ProfileSwitch operation; profileGuid is
 * required while the pin and session id may be null, matching the ID! and nullable String types
 * declared in the document.
 */
data class InterfaceProxyHelper(
  val profileGuid: String,
  val profileAccessPin: String?,
  val gameplaySessionId: String?,
) : Mutation<InterfaceProxyHelper.ProfileSwitchField> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is ignored here; ProfileInputAdapter writes every variable from this
   * instance's properties.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    ProfileInputAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * Responses are parsed by a shared adapter wrapped with obj(), which reads a JSON object into
   * ProfileSwitchField.
   */
  override fun adapter(): Adapter<ProfileSwitchField> = ProfileSwitchAdapters.ProfileSwitchFieldAdapter.obj()

  /**
   * The root field is named "data", and its selection set comes from ProfileSwitchSelections.profileSwitch()
   * rather than being parsed from OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = MaturityLevel.skipPast())
      .selections(ProfileSwitchSelections.profileSwitch())
      .build()
  }

  // String form uses the operation's mutation name rather than the class name.
  override fun toString(): String =
    "ProfileSwitchMutation(profileGuid=" + profileGuid + ", profileAccessPin=" + profileAccessPin +
      ", gameplaySessionId=" + gameplaySessionId + ")"

  /**
   * profileSwitch (the ngpProfileSwitch field) is null when the response carries no value for that field.
   */
  data class ProfileSwitchField(val profileSwitch: ProfileSwitch?) : Mutation.Data

  data class Token(val token: String)

  data class Value(val value: String?)

  data class IdRef(val id: String)

  data class Id(val id: String)

  data class Result(
    val accessToken: Token,
    val ngpProfile: IdRef,
    val ngpAuthenticatedUser: Id?,
  )

  data class Failure(
    val reason: FetchPlayerAutoGenHandlesEnd,
    val localizedString: Value?,
  )

  /**
   * __typename names the concrete result type, so only the fragment field whose type condition
   * matches it, either success or failure, can be filled.
   */
  data class ProfileSwitch(
    val __typename: String,
    val result: Result?,
    val failure: Failure?,
  )

  companion object {
    /**
     * id() returns this fixed identifier for the operation.
     */
    const val OPERATION_ID: String =
      "a2cf7855-3dcb-46fb-91fc-a8457f45de48"

    const val OPERATION_NAME: String = "ProfileSwitch"

    /**
     * This is a getter rather than a const, so the string is rebuilt on each access; ${'$'}
     * inserts a literal dollar sign for the GraphQL variable names.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ProfileSwitch(${'$'}profileGuid: ID!, ${'$'}profileAccessPin: String, ${'$'}gameplaySessionId: String) { ngpProfileSwitch(targetProfileGuid: ${'$'}profileGuid, profileAccessPin: ${'$'}profileAccessPin, gameplaySessionId: ${'$'}gameplaySessionId) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"
  }
}
