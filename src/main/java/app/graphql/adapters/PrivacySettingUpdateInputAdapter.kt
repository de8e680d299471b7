/*
 * Serializes the privacy-setting update input as two fields: setting goes through StringAdapter,
 * and scope is written as its enum's rawValue string. fromJson throws IllegalStateException. Only
 * names and values are written, so the caller opens and closes the surrounding object.
 */
package app.graphql.adapters

import app.graphql.schema.PrivacySettingUpdateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes NGPPlayerPrivacy_UpdatePrivacySettingInput { setting scope }; an input is never read back. */
object PrivacySettingUpdateInputAdapter : Adapter<PrivacySettingUpdateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettingUpdateInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettingUpdateInput) {
    writer.name("setting")
    StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    writer.name("scope")
    writer.value(value.scope.rawValue)
  }
}
