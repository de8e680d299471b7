/*
 * Converts the privacy-setting query's JSON into NpgPrivacySettingData and back, using one nested
 * adapter per object level. Reading walks down a chain: the root adapter passes ngpCurrentPlayer
 * to CurrentPlayerAdapter, which passes privacySettings to PrivacySettingsAdapter, which reads
 * each list entry with SettingAdapter. Each fromJson gathers fields into local vars in a
 * selectName loop, checks the required ones, then builds the value. Each toJson writes only names
 * and values, so obj() around a nested adapter, or the caller at the root, must open and close the
 * JSON object.
 */
package app.graphql.adapter

import app.graphql.NgpCurrentPlayer2
import app.graphql.NpgPrivacySettingData
import app.graphql.PrivacySettings
import app.graphql.Setting
import app.graphql.schema.SettingScope
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters of the NpgPrivacySetting query: the current player's privacy settings, each an
 * id and the scope (YOU or FRIENDS) that it is shown to.
 */
object PrivacySettingAdapter : Adapter<NpgPrivacySettingData> {
  /**
   * These are the field names this level reads. The index selectName returns is a position in this
   * list, so the when branches must keep the same order.
   */
  val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingData {
    var current: NgpCurrentPlayer2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null or an absent field both leave current null, because this level checks no
        // field as required.
        0 -> current = CurrentPlayerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NpgPrivacySettingData(current)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingData) {
    writer.name("ngpCurrentPlayer")
    CurrentPlayerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
  }

  object CurrentPlayerAdapter : Adapter<NgpCurrentPlayer2> {
    val RESPONSE_NAMES: List<String> = listOf("privacySettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer2 {
      var privacySettings: PrivacySettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> privacySettings = PrivacySettingsAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // privacySettings is required, so a response without it fails here rather than producing a
      // player with no settings.
      checkFieldNotMissing(privacySettings, "privacySettings")
      return NgpCurrentPlayer2(privacySettings!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayer2) {
      writer.name("privacySettings")
      PrivacySettingsAdapter.obj().toJson(writer, customScalarAdapters, value.privacySettings)
    }
  }

  object PrivacySettingsAdapter : Adapter<PrivacySettings> {
    val RESPONSE_NAMES: List<String> = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettings {
      var settings: List<Setting?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each entry may be null. For example, [{"id":"a","scope":"YOU"},
          // null] reads as one Setting followed by null, and a missing settings field gives null
          // rather than an error.
          0 -> settings = SettingAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PrivacySettings(settings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettings) {
      writer.name("settings")
      SettingAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object SettingAdapter : Adapter<Setting> {
    val RESPONSE_NAMES: List<String> = listOf("id", "scope")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Setting {
      var id: String? = null
      var scope: SettingScope? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // scope is read as a raw string and mapped through SettingScope.fromRawValue. toJson
          // writes rawValue back, so the two must agree for a round trip to work.
          1 -> scope = SettingScope.fromRawValue(reader.nextString()!!)
          else -> break
        }
      }
      checkFieldNotMissing(id, "id")
      // A setting missing either id or scope makes the whole response fail.
      checkFieldNotMissing(scope, "scope")
      return Setting(id!!, scope!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Setting) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scope")
      writer.value(value.scope.rawValue)
    }
  }
}
