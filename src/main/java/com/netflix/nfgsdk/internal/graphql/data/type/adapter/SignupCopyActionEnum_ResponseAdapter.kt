/*
 * Reads and writes the enum SignupCopyAction as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.SignupCopyAction

/**
 * Adapter that reads and writes SignupCopyAction in its raw string form.
 */
public object SignupCopyActionEnum_ResponseAdapter : Adapter<SignupCopyAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupCopyAction {
    // The !! throws a NullPointerException when the reader yields a null string, so a null value
    // never reaches safeValueOf.
    val rawValue = reader.nextString()!!
    // Turning the string into a constant is left to safeValueOf.
    return SignupCopyAction.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignupCopyAction,
  ) {
    // Writes rawValue, the same string form that fromJson reads.
    writer.value(value.rawValue)
  }
}
