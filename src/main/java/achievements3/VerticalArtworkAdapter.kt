/*
 * Reads and writes ArtworkData, whose only field is an optional verticalArtwork object parsed by
 * ArtworkAdapter. fromJson leaves the field null when the key is absent or its value is null.
 * toJson always writes the key, even when the value is null. The caller owns the surrounding
 * object braces.
 */
package achievements3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object VerticalArtworkAdapter : Adapter<ArtworkData> {
  private val NAMES: List<String> = listOf("verticalArtwork")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArtworkData {
    var _verticalArtwork: Artwork? = null
    while(true) {
      when(reader.selectName(NAMES)) {
        // obj(true) lets ArtworkAdapter handle the nested object's braces, and nullable() accepts
        // a JSON null here.
        0 -> _verticalArtwork = ArtworkAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ArtworkData(
      verticalArtwork = _verticalArtwork
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkData
  ) {
    writer.name("verticalArtwork")
    // Uses the same adapter chain as fromJson, so the field round-trips in the same shape.
    ArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
  }
}
