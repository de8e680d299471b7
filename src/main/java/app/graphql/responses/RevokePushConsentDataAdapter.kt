/*
 * Reads and writes the revoke-push-consent mutation's data, whose only field is a nullable string.
 */
package app.graphql.responses

import app.graphql.RevokePushConsentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Response adapter of the NgpRevokePushConsent mutation.
 */
object RevokePushConsentDataAdapter : Adapter<RevokePushConsentMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf("ngpRevokePushConsent")

  /**
   * If the name never appears or its value is null, the data holds null, so a caller cannot tell
   * those two cases apart.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RevokePushConsentMutation.Data {
    var ngpRevokePushConsent: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpRevokePushConsent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RevokePushConsentMutation.Data(ngpRevokePushConsent)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RevokePushConsentMutation.Data) {
    writer.name("ngpRevokePushConsent")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpRevokePushConsent)
  }
}
