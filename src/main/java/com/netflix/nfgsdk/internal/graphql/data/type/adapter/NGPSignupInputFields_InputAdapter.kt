/*
 * Writes the input objects of the signup steps: NGPSignupRegistrationInputFields (email, password,
 * consents) and NGPSignupAccountConfirmInputFields (consents). A Present field is written, an
 * Absent one is left out; each consent goes through the ConsentInput writer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

object NGPSignupRegistrationInputFields_InputAdapter : Adapter<NGPSignupRegistrationInputFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupRegistrationInputFields {
    // Reading is refused, because this type only ever goes into a request.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPSignupRegistrationInputFields) {
    // Fields go out in the order email, password, consents; with only email Present as "x", the
    // object holds "email":"x" and nothing else.
    writeString(writer, customScalarAdapters, "email", value.email)
    writeString(writer, customScalarAdapters, "password", value.password)
    writeConsents(writer, customScalarAdapters, value.consents)
  }
}

object NGPSignupAccountConfirmInputFields_InputAdapter : Adapter<NGPSignupAccountConfirmInputFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPSignupAccountConfirmInputFields {
    // Reading is refused, because this type only ever goes into a request.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPSignupAccountConfirmInputFields) {
    // consents is this input's only field, so an Absent one leaves the object empty.
    writeConsents(writer, customScalarAdapters, value.consents)
  }
}

/**
 * Present(null) writes a JSON null through NullableStringAdapter, while Absent writes neither the
 * name nor a value, so the server can tell an explicit null from an omitted field.
 */
private fun writeString(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, option: Optional<String?>) {
  if (option is Optional.Present) {
    writer.name(name)
    NullableStringAdapter.toJson(writer, customScalarAdapters, option.value)
  }
}

/**
 * Present(null) writes null; a Present list is written as an array, each ConsentInput as its own
 * object through GetBatteryIntentAdapter wrapped in obj(), and an empty list gives [].
 */
private fun writeConsents(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, option: Optional<List<ConsentInput>?>) {
  if (option is Optional.Present) {
    writer.name("consents")
    GetBatteryIntentAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, option.value)
  }
}
