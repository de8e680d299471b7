/*
 * Writes an AcquisitionRecaptchaResult input object (token, error, durationMs) into an already
 * open JSON object, each field only when it is set. Reading one back is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult

/**
 * This adapter is input only. It writes fields but neither opens nor closes an object, so the
 * caller must already have begun one.
 */
public object RecaptchaResultAdapter : Adapter<AcquisitionRecaptchaResult> {
  /**
   * Reading always throws, because this type only ever appears as an input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcquisitionRecaptchaResult
  ) {
    // Each field is written only when Present. An Absent field writes no name and no value. A
    // Present(null) writes the name followed by JSON null through the nullable adapter.
    if (value.token is Optional.Present) {
      writer.name("token")
      // present() wraps the nullable adapter so that it accepts the Optional itself and writes its
      // inner value.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.error is Optional.Present) {
      writer.name("error")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.error)
    }
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      // durationMs goes through the Int adapter, so it is written as a JSON number.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.durationMs)
    }
  }
}
