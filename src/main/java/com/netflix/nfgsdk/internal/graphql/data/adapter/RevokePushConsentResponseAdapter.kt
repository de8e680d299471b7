/*
 * Converts the push-consent revocation mutation's response between JSON and model objects. Data
 * holds revokePushConsent, which holds a list of Info results, each with a success flag. Parsing
 * and writing both descend from Data to RevokePushConsent to Info, and obj() handles the braces of
 * each nested object. Unlike registration, the infos list may contain null entries as well as be
 * null itself.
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
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation

object RevokePushConsentResponseAdapter {
  object RevokePushConsent : Adapter<RevokePushConsentMutation.RevokePushConsent> {
    private val names = listOf(
      "infos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokePushConsentMutation.RevokePushConsent {
      // Stays null if the loop ends before "infos", index 0 of names, is seen.
      var infos: List<RevokePushConsentMutation.Info?>? = null
      while(true) {
        when (reader.selectName(names)) {
          // Elements may be null, so {"infos":[null,{"success":false}]} gives a two-element list
          // holding null and an Info whose success is false.
          0 -> infos =
              Info.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RevokePushConsentMutation.RevokePushConsent(
        infos = infos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RevokePushConsentMutation.RevokePushConsent) {
      writer.name("infos")
      // Writes the same shape, with null entries and a null list both written as JSON null.
      Info.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.infos)
    }
  }

  object Data : Adapter<RevokePushConsentMutation.Data> {
    private val names = listOf(
      "revokePushConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokePushConsentMutation.Data {
      var revokePushConsent: RevokePushConsentMutation.RevokePushConsent? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> revokePushConsent =
              RevokePushConsent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without revokePushConsent makes the null check throw, since Data requires that
      // field.
      return RevokePushConsentMutation.Data(
        revokePushConsent = revokePushConsent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RevokePushConsentMutation.Data) {
      writer.name("revokePushConsent")
      // obj() writes the braces around RevokePushConsent's fields.
      RevokePushConsent.obj().toJson(writer, customScalarAdapters,
          value.revokePushConsent)
    }
  }

  object Info : Adapter<RevokePushConsentMutation.Info> {
    private val names = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokePushConsentMutation.Info {
      var success: Boolean? = null
      while(true) {
        when (reader.selectName(names)) {
          // A missing value or a JSON null leaves success null.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RevokePushConsentMutation.Info(
        success = success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RevokePushConsentMutation.Info) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
