/*
 * Converts DisplayableEntity to and from a JSON object whose three fields may each be null or
 * absent. fromJson fills local variables as names appear and builds the entity at the end. toJson
 * writes all three names back.
 */
package achievements3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DisplayableEntityAdapter : Adapter<DisplayableEntity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayableEntity {
    var id: Int? = null
    var displayName: String? = null
    var isDisplayable: Boolean? = null
    while (true) {
      // Indexes follow the order of RESPONSE_NAMES: 0 is id, 1 is displayName and 2 is
      // isDisplayable. Any other result ends the loop, and a field read twice keeps its last
      // value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isDisplayable = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DisplayableEntity(
        id = id,
        displayName = displayName,
        isDisplayable = isDisplayable
    )
  }

  /**
   * Each name is written even when its value is null, so the output has three entries every time.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayableEntity) {
    writer.name("id")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("displayName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)

    writer.name("isDisplayable")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
  }

  private val RESPONSE_NAMES = listOf(
    "id",
    "displayName",
    "isDisplayable",
  )
}
