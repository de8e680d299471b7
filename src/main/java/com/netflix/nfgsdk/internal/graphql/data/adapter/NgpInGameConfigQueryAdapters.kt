/*
 * Reads and writes the in-game config query: it sends the custom context as a list of key/value
 * pairs (each pair writes only the fields that are present), and reads the overridden in-game
 * config, a JSON value kept as it comes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

object NgpInGameConfigQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: NgpInGameConfigQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("params")
    // params goes through nullable(), so a null list is written as JSON null. Each pair is wrapped
    // in its own object by obj().
    KeyValuePairAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.params)
  }

  /** One NGPInGameConfigCustomContextKeyValuePair: key and value are written only when present. */
  private object KeyValuePairAdapter : Adapter<LocalNotificationScheduled> {
    /**
     * This is an input type, so it is only ever written. Reading one fails at once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalNotificationScheduled =
        throw IllegalStateException("Input type used in output position")

    /**
     * An Absent key or value is left out entirely, and Present(null) writes an explicit null. For
     * example, key=Present("a") with value=Absent gives {"key":"a"}.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalNotificationScheduled) {
      (value.key as? Optional.Present)?.let {
        writer.name("key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.value)
      }
      (value.value as? Optional.Present)?.let {
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.value)
      }
    }
  }
}

object NgpInGameConfigQuery_ResponseAdapter {
  object Data : Adapter<NgpInGameConfigQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.Data {
      var config: NgpInGameConfigQuery.NgpInGameConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() with no nullable(), so the config object is required. missingField throws
          // if the key is absent.
          0 -> config = NgpInGameConfig.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only ngpInGameConfig is required. The overridden config inside it may be null.
      return NgpInGameConfigQuery.Data(config ?: missingField(reader, "ngpInGameConfig"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpInGameConfigQuery.Data) {
      writer.name("ngpInGameConfig")
      NgpInGameConfig.obj().toJson(writer, customScalarAdapters, value.ngpInGameConfig)
    }
  }

  object NgpInGameConfig : Adapter<NgpInGameConfigQuery.NgpInGameConfig> {
    private val RESPONSE_NAMES = listOf("overriddenInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.NgpInGameConfig {
      var overridden: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps the JSON as it comes, whether object, list or scalar, and
          // both a null value and a missing key give null.
          0 -> overridden = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpInGameConfigQuery.NgpInGameConfig(overridden)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpInGameConfigQuery.NgpInGameConfig) {
      writer.name("overriddenInGameConfig")
      // Writes the stored value back through the same adapter, so its shape is kept.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.overriddenInGameConfig)
    }
  }
}
