/*
 * Maps RegisterForPushNotifications to a plain JSON string and back, using rawValue for writing
 * and fromRawValue for reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotifications

public object RegisterForPushNotificationsAdapter : Adapter<RegisterForPushNotifications> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterForPushNotifications {
    // Any null from nextString() fails at !! with a NullPointerException instead of reaching
    // fromRawValue, so this adapter never produces null.
    return RegisterForPushNotifications.fromRawValue(reader.nextString()!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterForPushNotifications
  ) {
    // Writes the raw string as a single JSON value; the caller supplies the field name.
    writer.value(value.rawValue)
  }
}
