/*
 * Defines a GraphQL query that takes no arguments and fetches sign-in configuration along with a
 * list of countries. The class gives the Apollo runtime the operation id, text and name. It also
 * supplies the root field, built from the selections object, and the response adapter that turns
 * the JSON reply into the nested Data classes below. Every nested field is nullable except
 * flowKey, the reCAPTCHA fields and Country.code.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginConfigurationQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginConfigurationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
  /**
   * Returns the same fixed id for every instance, so it is a constant of the operation rather than
   * of a request.
   */
  override fun id(): String = "01df6f9e-d3ad-4a32-b737-65928cab5615"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpLoginConfiguration"

  /**
   * The query has no variables, so any two instances compare equal, and hashCode uses only the
   * class so it stays consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * obj() wraps the response adapter for the Data object so that the whole reply parses into a
   * Data value.
   */
  override fun adapter(): Adapter<Data> = NgpLoginConfigurationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(
    selections = LoginConfigurationSelections.loginConfigSelections
  ).build()

  /**
   * Intentionally writes nothing, because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Either field can be null, for instance when the server returns null for that root field.
   */
  data class Data(
    val ngpLoginConfiguration: NgpLoginConfiguration?,
    val countries: List<Country>?
  ) : Query.Data

  /**
   * The JvmName annotations give Java callers getters named exactly like the properties instead of
   * getX names.
   */
  data class Country(
    @get:JvmName("phoneCodePrefix")
    val phoneCodePrefix: String?,
    @get:JvmName("code")
    val code: String,
    @get:JvmName("name")
    val name: Name?
  )

  /**
   * The deprecated fields are still requested by the operation text, so they are filled whenever
   * the server returns them.
   */
  data class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    /**
     * User login ID field requirements and validation rules
     */
    val userLoginId: UserLoginId?,
    /**
     * Password field requirements and validation rules
     */
    val password: Password?,
    /**
     * Whether signup is supported
     */
    @kotlin.Deprecated(message = "Experimental")
    val supportsSignup: Boolean?,
    @kotlin.Deprecated(message = "Experimental")
    val startGuestMode: StartGuestMode?,
    @kotlin.Deprecated(message = "Experimental")
    val welcomeDescription: WelcomeDescription?,
    @kotlin.Deprecated(message = "Experimental")
    val signIn: SignIn?
  )

  data class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int
  )

  data class UserLoginId(
    @get:JvmName("minLength")
    val minLength: Int?,
    @get:JvmName("maxLength")
    val maxLength: Int?,
    @get:JvmName("validationPattern")
    val validationPattern: String?
  )

  data class Password(
    @get:JvmName("minLength")
    val minLength: Int?,
    @get:JvmName("maxLength")
    val maxLength: Int?,
    @get:JvmName("validationPattern")
    val validationPattern: String?
  )

  data class StartGuestMode(
    @get:JvmName("label")
    val label: Label?
  )

  data class WelcomeDescription(
    @get:JvmName("value")
    val `value`: String?
  )

  data class SignIn(
    @get:JvmName("label")
    val label: Label1?
  )

  data class Label(
    @get:JvmName("value")
    val `value`: String?
  )

  /**
   * Has the same shape as Label but is a separate type because it comes from signIn.label, whereas
   * Label comes from startGuestMode.label.
   */
  data class Label1(
    @get:JvmName("value")
    val `value`: String?
  )

  data class Name(
    @get:JvmName("value")
    val `value`: String?
  )

  /**
   * welcomeDescription.value is requested with format MARKDOWN, so WelcomeDescription.value holds
   * the text in that format.
   */
  companion object {
    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } supportsSignup startGuestMode { label { value } } welcomeDescription { value(format: MARKDOWN) } signIn { label { value } } } countries { phoneCodePrefix code name { value } } }"
  }
}
