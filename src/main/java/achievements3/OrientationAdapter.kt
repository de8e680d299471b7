/*
 * Maps a GradientConfig to and from a JSON object with orientation and showGradient fields.
 * fromJson collects both fields in any order and then builds the config. toJson writes the
 * orientation's raw value and the boolean.
 */
package achievements3

import adapters.JsonReadHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import schema.Orientation

internal object OrientationAdapter : Adapter<GradientConfig> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GradientConfig {
    var orientation: Orientation? = null
    var showGradient: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The orientation text is read through JsonReadHelper and converted by
        // Orientation.safeValueOf.
        0 -> orientation = Orientation.safeValueOf(JsonReadHelper.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
        1 -> showGradient = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either one never appeared, the !! throws a
    // NullPointerException.
    return GradientConfig(
        orientation = orientation!!,
        showGradient = showGradient!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GradientConfig) {
    writer.name("orientation")
    writer.value(value.orientation.rawValue)

    writer.name("showGradient")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
  }

  private val RESPONSE_NAMES = listOf(
    "orientation",
    "showGradient",
  )
}
