/*
 * Reads and writes GameFeatures as JSON fields through the Apollo Adapter interface. fromJson
 * matches each key against NAMES, parses it with the matching built-in adapter and keeps it in a
 * local variable, then builds GameFeatures once the loop ends. Every field is nullable, so a
 * missing key leaves that property null rather than failing. toJson writes the same five names in
 * fixed order and writes nulls too. Neither method opens or closes the JSON object, so the caller
 * must have done it.
 */
package achievements3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object GameInfoAdapter : Adapter<GameFeatures> {
  /**
   * The order matters: fromJson's when branches use these positions (0 = modes through 4 =
   * hasControllerSupport).
   */
  private val NAMES: List<String> = listOf("modes", "maximumPlayers", "minimumPlayers",
      "requiresConnectivity", "hasControllerSupport")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameFeatures {
    var _modes: List<String>? = null
    var _maximumPlayers: Int? = null
    var _minimumPlayers: Int? = null
    var _requiresConnectivity: String? = null
    var _hasControllerSupport: String? = null
    // Keys may come in any order; if a key repeats, the later value overwrites the earlier one.
    // The loop stops as soon as selectName returns an index outside 0–4.
    while(true) {
      when(reader.selectName(NAMES)) {
        // The list itself may be null, but each element goes through the non-null StringAdapter.
        0 -> _modes = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        1 -> _maximumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _minimumPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _requiresConnectivity = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        4 -> _hasControllerSupport = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // No check for missing keys: a payload with only "modes" still yields an object whose other
    // four fields are null.
    return GameFeatures(
      modes = _modes,
      maximumPlayers = _maximumPlayers,
      minimumPlayers = _minimumPlayers,
      requiresConnectivity = _requiresConnectivity,
      hasControllerSupport = _hasControllerSupport
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameFeatures
  ) {
    // Starts the field with a name only; the enclosing beginObject and endObject belong to the
    // caller.
    writer.name("modes")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.modes)
    writer.name("maximumPlayers")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumPlayers)
    writer.name("minimumPlayers")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumPlayers)
    writer.name("requiresConnectivity")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.requiresConnectivity)
    writer.name("hasControllerSupport")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.hasControllerSupport)
  }
}
