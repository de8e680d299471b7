/*
 * Writes the variables of NgpLoginMutation: the credentials (login id, password, and the country
 * code when given), the reCAPTCHA result (null when there is none), the profile icon size and the
 * locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation

object NgpLoginMutationVariablesAdapter {
  /**
   * Writes into a JSON object the caller has already begun, in the order credentials,
   * recaptchaResult, profileIconSize, locale.
   */
  fun serializeVariables(writer: JsonWriter, value: NgpLoginMutation, customScalarAdapters: CustomScalarAdapters) {
    writer.name("credentials").beginObject()
    writer.name("userLoginId").value(value.credentials.userLoginId)
    writer.name("password").value(value.credentials.password)
    val countryCode = value.credentials.countryCode
    // countryCode is written only when it is Present. Otherwise the key is left out rather than
    // written as null.
    if (countryCode is com.apollographql.apollo3.api.Optional.Present) writer.name("countryCode").value(countryCode.value)
    writer.endObject()
    writer.name("recaptchaResult")
    val recaptcha = value.recaptchaResult
    // A null recaptchaResult is still sent, as an explicit JSON null.
    if (recaptcha == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      // Each of the three parts is written only when Present, so a result with only a token
      // becomes {"token": ...}.
      listOf("token" to recaptcha.token, "error" to recaptcha.error, "durationMs" to recaptcha.durationMs).forEach { (name, option) ->
        if (option is Optional.Present) writer.name(name).writeAny(option.value)
      }
      writer.endObject()
    }
    writer.name("profileIconSize")
    // profileIconSize is sent as the String returned by its value().
    StringAdapter.toJson(writer, customScalarAdapters, value.profileIconSize.value())
    writer.name("locale")
    // locale may be null, and is then written as a JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
