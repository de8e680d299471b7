/*
 * Converts the push-consent registration mutation's response between JSON and model objects, with
 * one adapter per nesting level. Parsing runs Data, then RegisterPushConsent, then each Info, and
 * obj() wraps every nested adapter so that it reads or writes the surrounding JSON object. Writing
 * walks the same path. Only registerPushConsent is required; infos and success may be absent or
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation

object RegisterPushConsentResponseAdapter {
  object RegisterPushConsent : Adapter<RegisterPushConsentMutation.RegisterPushConsent> {
    private val names = listOf(
      "infos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsentMutation.RegisterPushConsent {
      var infos: List<RegisterPushConsentMutation.Info>? = null
      while(true) {
        // Only index 0, the field "infos", is handled. Any other result from selectName ends the
        // loop, so infos stays null if the field never appears.
        when (reader.selectName(names)) {
          // Reads JSON null or an array of non-null objects, so {"infos":[{"success":true}]} gives
          // one Info whose success is true.
          0 -> infos = Info.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterPushConsentMutation.RegisterPushConsent(
        infos = infos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushConsentMutation.RegisterPushConsent) {
      writer.name("infos")
      // A null list is written as JSON null; otherwise each Info is written as its own object.
      Info.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.infos)
    }
  }

  object Data : Adapter<RegisterPushConsentMutation.Data> {
    private val names = listOf(
      "registerPushConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsentMutation.Data {
      var registerPushConsent: RegisterPushConsentMutation.RegisterPushConsent? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> registerPushConsent = RegisterPushConsent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If registerPushConsent never appeared, the null check throws instead of building Data.
      return RegisterPushConsentMutation.Data(
        registerPushConsent = registerPushConsent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushConsentMutation.Data) {
      writer.name("registerPushConsent")
      // obj() writes the braces around the nested object's fields.
      RegisterPushConsent.obj().toJson(writer, customScalarAdapters,
          value.registerPushConsent)
    }
  }

  object Info : Adapter<RegisterPushConsentMutation.Info> {
    private val names = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsentMutation.Info {
      var success: Boolean? = null
      while(true) {
        when (reader.selectName(names)) {
          // Stays null when the value is JSON null or the field is missing.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterPushConsentMutation.Info(
        success = success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushConsentMutation.Info) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
