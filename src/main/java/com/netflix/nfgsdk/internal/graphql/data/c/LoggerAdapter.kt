/*
 * Serializes the save-snapshot mutation's four variables as name/value pairs for the request body.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SaveSnapshotMutation

// Writes the operation's variables; they are never read back.
object LoggerAdapter : Adapter<SaveSnapshotMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSnapshotMutation {
    // Any attempt to parse these variables from a response fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Key order is fixed: slotName, snapShotId, base64Data, crc.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SaveSnapshotMutation) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.slotName)
    writer.name("snapShotId")
    // snapShotId and crc may be null, and are then written as JSON null; slotName and base64Data
    // are non-null strings.
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.snapShotId)
    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.base64Data)
    writer.name("crc")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.crc)
  }
}
