/*
 * Reads and writes the NGPPlayerPrivacy_BlockStatus enum (SocialListFriendsStart) by its raw
 * value; a value this build does not know reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart

object ExtLogger : Adapter<SocialListFriendsStart> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialListFriendsStart =
      SocialListFriendsStart.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialListFriendsStart) {
    writer.value(value.rawValue)
  }
}
