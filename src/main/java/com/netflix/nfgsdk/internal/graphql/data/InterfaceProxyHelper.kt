package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.adapter.DataAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.VariablesSerializer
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
) : Mutation<InterfaceProxyHelper.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is ignored here; VariablesSerializer writes every variable from this
   * instance's properties.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    VariablesSerializer.serialize(writer, this, customScalarAdapters)
  }

  /**
   * Responses are parsed by a shared adapter wrapped with obj(), which reads a JSON object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = DataAdapters.Data.obj()

  /**
   * The root field is named "data", and its selection set comes from NetworkError.selections()
   * rather than being parsed from OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = MaturityLevel.skipPast())
      .selections(NetworkError.selections())
      .build()
  }

  // String form uses the operation's mutation name rather than the class name.
  override fun toString(): String =
    "ProfileSwitchMutation(profileGuid=" + profileGuid + ", profileAccessPin=" + profileAccessPin +
      ", gameplaySessionId=" + gameplaySessionId + ")"

  /**
   * ngpProfileSwitch is null when the response carries no value for that field.
   */
  data class Data(val ngpProfileSwitch: NgpProfileSwitch?) : Mutation.Data

  data class AccessToken(val token: String)

  data class LocalizedString(val value: String?)

  data class NgpProfile(val id: String)

  data class NgpAuthenticatedUser(val id: String)

  data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?,
  )

  data class OnNGPProfileSwitchFailure(
    val reason: FetchPlayerAutoGenHandlesEnd,
    val localizedString: LocalizedString?,
  )

  /**
   * __typename names the concrete result type, so only the fragment field whose type condition
   * matches it, either success or failure, can be filled.
   */
  data class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?,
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
