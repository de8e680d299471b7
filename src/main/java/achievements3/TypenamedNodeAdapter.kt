/*
 * Reads a NodeWithPageInfo by scanning the current JSON object for __typename, requiring it, then
 * rewinding and letting PageInfoAdapter parse the same object from the beginning. toJson mirrors
 * that: it writes __typename and then PageInfoAdapter's fields into one object that the caller has
 * already opened.
 */
package achievements3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenamedNodeAdapter : Adapter<NodeWithPageInfo> {
  private val NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NodeWithPageInfo {
    var typename: String? = null
    // Only the __typename position (0) keeps the loop going; any other result stops the scan.
    while(reader.selectName(NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Missing __typename throws IllegalStateException with this message.
    check(typename != null) {
      "__typename was not found"
    }
    // Returns the reader to the start of the object so PageInfoAdapter reads it whole.
    reader.rewind()
    val pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)
    return NodeWithPageInfo(
      typename = typename,
      pageInfo = pageInfo
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NodeWithPageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
