/*
 * Reads and writes AppIconEntity JSON for Apollo. fromJson first scans the object for __typename,
 * then rewinds the reader so that AppIconTreatmentAdapter can read the same object, but only when
 * the type condition holds. toJson writes __typename and then puts the treatment's fields into the
 * same object.
 */
package achievements3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AppIconEntityAdapter : Adapter<AppIconEntity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppIconEntity {
    var __typename: String? = null
    var appIconTreatment: AppIconTreatment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename fails the whole read, because the type check below needs it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewinding goes back to the object's start, so the treatment adapter sees fields the scan
    // above has already passed.
    reader.rewind()
    if(BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("PinotAppIconEntityTreatment"), customScalarAdapters.variables(), __typename)) appIconTreatment =
        AppIconTreatmentAdapter.fromJson(reader, customScalarAdapters)
    return AppIconEntity(
        typename = __typename,
        appIconTreatment = appIconTreatment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppIconEntity) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // If the treatment is null, only __typename is written.
    if (value.appIconTreatment != null) {
      AppIconTreatmentAdapter.toJson(writer, customScalarAdapters, value.appIconTreatment)
    }

  }

  private val RESPONSE_NAMES = listOf(
    "__typename",
  )
}
