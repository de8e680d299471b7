/*
 * Reads and writes SSOTokenNotRenewedReason as its raw string: fromJson passes the read string to
 * safeValueOf, and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason

public object SSOTokenNotRenewedReason_ResponseAdapter : Adapter<SSOTokenNotRenewedReason> {
  /**
   * The !! makes a null string from the reader throw instead of reaching safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SSOTokenNotRenewedReason =
    SSOTokenNotRenewedReason.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SSOTokenNotRenewedReason,
  ) {
    // The written raw string is the form fromJson expects back.
    writer.value(value.rawValue)
  }
}
