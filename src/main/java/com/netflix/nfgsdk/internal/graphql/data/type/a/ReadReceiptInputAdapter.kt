/*
 * Writes an AchievementReadReceipt into request JSON as a single guestPlayerId string, and refuses
 * to parse one because the type is only sent as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.a

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt

internal object ReadReceiptInputAdapter : Adapter<AchievementReadReceipt> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementReadReceipt {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementReadReceipt,
  ) {
    // guestPlayerId is not Optional, so the key is always written, and StringAdapter expects a
    // non-null String.
    writer.name("guestPlayerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.guestPlayerId)
  }
}
