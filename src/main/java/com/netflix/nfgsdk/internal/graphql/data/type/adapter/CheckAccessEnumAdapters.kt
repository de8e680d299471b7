/*
 * Read and write the two enums of the NgpCheckAccess reply by their raw values: the access denied
 * action (NGPAccessDeniedErrorAction, described by NetflixTraceEventTypeDataAccess) and the limits
 * exceeded reason (NGPLimitsExceededErrorType, described by PushServiceInitialized). An unknown
 * value reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized

object AccessDeniedActionAdapter {
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetflixTraceEventTypeDataAccess =
    NetflixTraceEventTypeDataAccess.safeValueOf(reader.nextString()!!)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetflixTraceEventTypeDataAccess) {
    writer.value(value.rawValue)
  }
}

object LimitsExceededReasonAdapter : Adapter<PushServiceInitialized> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushServiceInitialized =
    PushServiceInitialized.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushServiceInitialized) {
    writer.value(value.rawValue)
  }
}
