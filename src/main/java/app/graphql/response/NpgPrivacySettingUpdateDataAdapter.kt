/*
 * Reads the privacy-setting update mutation's result, a union told apart by __typename, into a
 * PrivacySettingResult. That result holds the type name plus at most one of a success part or an
 * error part. The outer adapter wraps ResultAdapter with obj(true), which buffers the whole result
 * object. That buffer lets ResultAdapter rewind and read the same object again once __typename is
 * known. A type name that matches neither member yields a result with both parts null.
 */
package app.graphql.response

import app.graphql.NpgPrivacySettingUpdateData
import app.graphql.OnNgpPlayerPrivacyUpdatePrivacySettingSuccess
import app.graphql.PrivacySettingResult
import app.graphql.PrivacySettingsError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Response adapters of the NpgPrivacySettingUpdate mutation. The result is a union: __typename is
 * read first, then the buffered object is read again as the success (the setting's id) or the
 * error (its description).
 */
object NpgPrivacySettingUpdateDataAdapter : Adapter<NpgPrivacySettingUpdateData> {
  val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_updatePrivacySetting")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NpgPrivacySettingUpdateData {
    var result: PrivacySettingResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object before ResultAdapter reads it; without that buffering, the
        // rewind calls below could not go back to the object's start.
        0 -> result = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The field is required and has no nullable() wrapper, so a response without a result is
    // refused here.
    checkFieldNotMissing(result, "ngpPlayerPrivacy_updatePrivacySetting")
    return NpgPrivacySettingUpdateData(result!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NpgPrivacySettingUpdateData) {
    writer.name("ngpPlayerPrivacy_updatePrivacySetting")
    ResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_updatePrivacySetting)
  }

  object ResultAdapter : Adapter<PrivacySettingResult> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass reads only __typename; the other fields are read after a rewind, once the
     * type is known.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettingResult {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkFieldNotMissing(__typename, "__typename")
      var success: OnNgpPlayerPrivacyUpdatePrivacySettingSuccess? = null
      var error: PrivacySettingsError? = null
      // For the success type, go back to the start of the buffered object and read it again, this
      // time for setting, which must be present.
      if (__typename == "NGPPlayerPrivacy_UpdatePrivacySettingSuccess") {
        reader.rewind()
        var setting: String? = null
        while (true) {
          when (reader.selectName(listOf("setting"))) {
            0 -> setting = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        checkFieldNotMissing(setting, "setting")
        success = OnNgpPlayerPrivacyUpdatePrivacySettingSuccess(setting!!)
      }
      // For the error type, description is nullable and unchecked, so an error without a
      // description still sets error, with a null description.
      if (__typename == "NGPPlayerPrivacy_UpdatePrivacySettingError") {
        reader.rewind()
        var description: String? = null
        while (true) {
          when (reader.selectName(listOf("description"))) {
            0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        error = PrivacySettingsError(description)
      }
      return PrivacySettingResult(__typename!!, success, error)
    }

    /**
     * Writes one flat object: __typename, then the fields of whichever part is set, which is the
     * shape fromJson reads back. For example, a success with setting "s1" writes __typename
     * followed by setting "s1".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrivacySettingResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      value.updateSuccess?.let {
        writer.name("setting")
        StringAdapter.toJson(writer, customScalarAdapters, it.setting)
      }
      value.updateError?.let {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
      }
    }
  }
}
