/*
 * Reads and writes FriendsScreenBody as JSON fields: a required ownerGuid string and a required
 * list of ProfileData objects. fromJson collects both keys in any order and fails at construction
 * if either is missing. toJson writes both names in fixed order. Neither method opens or closes
 * the surrounding object; the caller does that.
 */
package achievements3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object OwnerProfilesAdapter : Adapter<FriendsScreenBody> {
  private val NAMES: List<String> = listOf("ownerGuid", "profiles")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FriendsScreenBody {
    var _ownerGuid: String? = null
    var _profiles: List<ProfileData>? = null
    while(true) {
      when(reader.selectName(NAMES)) {
        0 -> _ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) lets ProfileAdapter handle each list element as its own JSON object. The list
        // and its elements are non-null, so every profile entry must be a real object.
        1 -> _profiles = ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! turns an absent ownerGuid or profiles key into a NullPointerException instead of a
    // partial object.
    return FriendsScreenBody(
      ownerGuid = _ownerGuid!!,
      profiles = _profiles!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendsScreenBody
  ) {
    writer.name("ownerGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
    writer.name("profiles")
    // Uses the same obj(true).list() chain as fromJson, so written output has the shape fromJson
    // reads back.
    ProfileAdapter.obj(true).list().toJson(writer,
        customScalarAdapters, value.profiles)
  }
}
