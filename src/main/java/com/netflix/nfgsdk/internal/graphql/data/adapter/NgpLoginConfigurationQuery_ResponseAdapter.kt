/*
 * Reads the login configuration query's reply into NgpLoginConfigurationQuery's data: the
 * ngpLoginConfiguration object (flow key, reCAPTCHA settings, login id and password rules, guest
 * and sign-in labels) and the country list. flowKey, siteKey, timeoutMs and a country's code are
 * required; the rest may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

object NgpLoginConfigurationQuery_ResponseAdapter {
  /** An object read by field name into an array and built from it; written back in name order. */
  class Fields<T : Any>(
    private val names: List<String>,
    private val adapters: List<Adapter<*>>,
    private val make: (JsonReader, Array<Any?>) -> T,
    private val values: (T) -> List<Any?>
  ) : Adapter<T> {
    /**
     * Each value is stored at the position selectName returns, which is also its position in
     * names. A negative index ends the loop. Fields that never appear stay null, and make decides
     * which of them are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      val v = arrayOfNulls<Any>(names.size)
      while (true) {
        val index = reader.selectName(names)
        if (index < 0) break
        v[index] = adapters[index].fromJson(reader, customScalarAdapters)
      }
      // make receives the reader so that missingField can report a required field that is still
      // null.
      return make(reader, v)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      // values must return exactly as many entries as names, in the same order, because index
      // picks both the key and the adapter. The cast is unchecked because adapters holds
      // Adapter<*>.
      values(value).forEachIndexed { index, field ->
        writer.name(names[index])
        (adapters[index] as Adapter<Any?>).toJson(writer, customScalarAdapters, field)
      }
    }
  }

  /** `{ value }` objects. */
  private fun <T : Any> value(make: (String?) -> T, get: (T) -> String?) =
    Fields(listOf("value"), listOf(NullableStringAdapter), { _, v -> make(v[0] as String?) }, { listOf(get(it)) })
      .obj().nullable()

  /**
   * siteKey and timeoutMs use non-null adapters, and make throws through missingField when either
   * is absent, for example when timeoutMs is missing.
   */
  private val recaptchaConfiguration = Fields(
    listOf("siteKey", "timeoutMs"), listOf(StringAdapter, IntAdapter),
    { r, v -> NgpLoginConfigurationQuery.RecaptchaConfiguration(v[0] as String? ?: missingField(r, "siteKey"),
        v[1] as Int? ?: missingField(r, "timeoutMs")) },
    { listOf(it.siteKey, it.timeoutMs) }
  )

  /**
   * Shared by userLoginId and password, which have the same three rule fields, all nullable.
   */
  private val rules = listOf("minLength", "maxLength", "validationPattern")
  private val ruleAdapters = listOf(NullableIntAdapter, NullableIntAdapter, NullableStringAdapter)

  private val userLoginId = Fields(rules, ruleAdapters,
    { _, v -> NgpLoginConfigurationQuery.UserLoginId(v[0] as Int?, v[1] as Int?, v[2] as String?) },
    { listOf(it.minLength, it.maxLength, it.validationPattern) })

  private val password = Fields(rules, ruleAdapters,
    { _, v -> NgpLoginConfigurationQuery.Password(v[0] as Int?, v[1] as Int?, v[2] as String?) },
    { listOf(it.minLength, it.maxLength, it.validationPattern) })

  /**
   * label is a `{ value }` object built by value(), which is already wrapped in obj().nullable().
   */
  private val startGuestMode = Fields(
    listOf("label"), listOf(value(NgpLoginConfigurationQuery::Label) { it.value }),
    { _, v -> NgpLoginConfigurationQuery.StartGuestMode(v[0] as NgpLoginConfigurationQuery.Label?) }, { listOf(it.label) })

  /**
   * Same shape as startGuestMode, but built into Label1 and SignIn.
   */
  private val signIn = Fields(
    listOf("label"), listOf(value(NgpLoginConfigurationQuery::Label1) { it.value }),
    { _, v -> NgpLoginConfigurationQuery.SignIn(v[0] as NgpLoginConfigurationQuery.Label1?) }, { listOf(it.label) })

  /**
   * The eight positions in make follow the names list, so v[4] is supportsSignup and v[6] is
   * welcomeDescription. welcomeDescription takes value() directly, since that is already
   * obj().nullable(), and only flowKey is required.
   */
  @Suppress("DEPRECATION")
  val NgpLoginConfiguration = Fields(
    listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "supportsSignup", "startGuestMode",
        "welcomeDescription", "signIn"),
    listOf(StringAdapter, recaptchaConfiguration.obj().nullable(), userLoginId.obj().nullable(), password.obj().nullable(),
        NullableBooleanAdapter, startGuestMode.obj().nullable(),
        value(NgpLoginConfigurationQuery::WelcomeDescription) { it.value }, signIn.obj().nullable()),
    { r, v -> NgpLoginConfigurationQuery.NgpLoginConfiguration(
        flowKey = v[0] as String? ?: missingField(r, "flowKey"),
        recaptchaConfiguration = v[1] as NgpLoginConfigurationQuery.RecaptchaConfiguration?,
        userLoginId = v[2] as NgpLoginConfigurationQuery.UserLoginId?,
        password = v[3] as NgpLoginConfigurationQuery.Password?,
        supportsSignup = v[4] as Boolean?,
        startGuestMode = v[5] as NgpLoginConfigurationQuery.StartGuestMode?,
        welcomeDescription = v[6] as NgpLoginConfigurationQuery.WelcomeDescription?,
        signIn = v[7] as NgpLoginConfigurationQuery.SignIn?) },
    { listOf(it.flowKey, it.recaptchaConfiguration, it.userLoginId, it.password, it.supportsSignup, it.startGuestMode,
        it.welcomeDescription, it.signIn) }
  )

  /**
   * code is required and phoneCodePrefix may be null. name is a `{ value }` object that may be
   * null.
   */
  val Country = Fields(
    listOf("phoneCodePrefix", "code", "name"),
    listOf(NullableStringAdapter, StringAdapter, value(NgpLoginConfigurationQuery::Name) { it.value }),
    { r, v -> NgpLoginConfigurationQuery.Country(v[0] as String?, v[1] as String? ?: missingField(r, "code"),
        v[2] as NgpLoginConfigurationQuery.Name?) },
    { listOf(it.phoneCodePrefix, it.code, it.name) }
  )

  /**
   * Both root fields may be null. countries, when present, is a list of non-null country objects,
   * each wrapped with obj().
   */
  @Suppress("UNCHECKED_CAST")
  val Data = Fields(
    listOf("ngpLoginConfiguration", "countries"),
    listOf(NgpLoginConfiguration.obj().nullable(), Country.obj().list().nullable()),
    { _, v -> NgpLoginConfigurationQuery.Data(v[0] as NgpLoginConfigurationQuery.NgpLoginConfiguration?,
        v[1] as List<NgpLoginConfigurationQuery.Country>?) },
    { listOf(it.ngpLoginConfiguration, it.countries) }
  )
}
