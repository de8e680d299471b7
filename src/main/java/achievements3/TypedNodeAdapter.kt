/*
 * Reads a TypedNode in two passes over the same JSON object. The first pass looks only for
 * __typename. The reader is then rewound, and NodeDataAdapter parses the whole object from the
 * start. toJson writes __typename and then lets NodeDataAdapter add its own fields to the same
 * object, which the caller has opened.
 */
package achievements3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypedNodeAdapter : Adapter<TypedNode> {
  private val NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypedNode {
    var typename: String? = null
    // With a one-entry NAMES list, any value other than 0 ends the scan.
    while(reader.selectName(NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // A payload without __typename fails here with IllegalStateException before NodeDataAdapter is
    // called.
    check(typename != null) {
      "__typename was not found"
    }
    // Without the rewind, NodeDataAdapter would start after the fields already read and miss them.
    reader.rewind()
    val nodeData = NodeDataAdapter.fromJson(reader, customScalarAdapters)
    return TypedNode(
      typename = typename,
      nodeData = nodeData
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedNode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    NodeDataAdapter.toJson(writer, customScalarAdapters, value.nodeData)
  }
}
