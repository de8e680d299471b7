/*
 * Defines a GraphQL mutation that switches to the profile named by profileGuid, optionally passing
 * an access PIN. document() and serializeVariables() build the request, which sends both
 * variables, and adapter() parses the reply into Data. The ngpProfileSwitch result is a union
 * wrapper: __typename plus a success fragment or a failure fragment. On success the server returns
 * a new access token, the profile's id and loggingId, and an optional authenticated user. On
 * failure it returns an enum reason and optional localized text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.dumps.MutationType
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.logging.ProfileSwitchMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.logging.ProfileSwitchMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSwitchMutationSelections
import java.io.IOException

class ProfileSwitchMutation(
  val profileGuid: String,
  val profileAccessPin: String?
) : Mutation<ProfileSwitchMutation.Data> {
  /**
   * obj() wraps the generated adapter so the object under "data" becomes a Data instance.
   */
  public override fun adapter(): Adapter<Data> = ProfileSwitchMutationResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.Companion.type
    ).selections(ProfileSwitchMutationSelections.root).build()

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ProfileSwitchMutationVariablesAdapter.serializeVariables(writer,
      customScalarAdapters, this)

  /**
   * profileAccessPin is declared as a nullable String in the document, which matches the nullable
   * Kotlin property, while profileGuid is a required ID.
   */
  public override fun document(): String =
      "mutation ProfileSwitch(${'$'}profileGuid: ID!, ${'$'}profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: ${'$'}profileGuid, profileAccessPin: ${'$'}profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

  public override fun id(): String = "fac45e10832420a4c2b1d9447d70847ef577efd4e33d6953b32ee0f76898247f"

  public override fun name(): String = "ProfileSwitch"

  /**
   * Both fields take part in equality, and two null PINs compare as equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileSwitchMutation) return false
    if (profileGuid != other.profileGuid) return false
    if (profileAccessPin != other.profileAccessPin) return false
    return true
  }

  /**
   * Kotlin's Any?.hashCode() gives 0 for null, so with a null PIN the result is 31 times the hash
   * of profileGuid.
   */
  public override fun hashCode(): Int {
    var result = profileGuid.hashCode()
    result = 31 * result + profileAccessPin.hashCode()
    return result
  }

  public override fun toString(): String = "ProfileSwitchMutation(profileGuid=${profileGuid}, profileAccessPin=${profileAccessPin})"

  data class AccessToken(
    val token: String
  )

  data class NgpProfile(
    val id: String,
    val loggingId: String
  )

  data class NgpAuthenticatedUser(
    val id: String
  )

  /**
   * accessToken and ngpProfile are non-null on success, but ngpAuthenticatedUser may be absent.
   */
  data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?
  )

  data class LocalizedString(
    val value: String?
  )

  /**
   * reason is always present, while localizedString and its value are both nullable, so showing
   * the text needs two null checks.
   */
  data class OnNGPProfileSwitchFailure(
    val reason: NGPProfileSwitchFailureReason,
    val localizedString: LocalizedString?
  )

  /**
   * __typename tells which of the two fragment fields the parsed response describes.
   */
  data class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
  )

  data class Data(
    val ngpProfileSwitch: NgpProfileSwitch?
  ) : Mutation.Data

  companion object
}
