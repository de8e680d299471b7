/*
 * Reads the player authorization code mutation's reply: ngpVendPlayerAuthorizationCode is read
 * buffered, so its __typename picks the branch read from the same object again (the success's
 * code or the error's description).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.VendPlayerAuthorizationCodeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Action
import com.netflix.nfgsdk.internal.graphql.data.type.NGPVendPlayerAuthorizationCodeError

object VendPlayerAuthorizationCodeMutationResponseAdapter {
  object Data : Adapter<VendPlayerAuthorizationCodeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpVendPlayerAuthorizationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationCodeMutation.Data {
      var result: VendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unbuffered readers would break Outcome's rewind, so the outcome object is read
          // buffered.
          0 -> result = Outcome.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The outcome is required, and an absent key throws through missingField.
      return VendPlayerAuthorizationCodeMutation.Data(result ?: missingField(reader, "ngpVendPlayerAuthorizationCode"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VendPlayerAuthorizationCodeMutation.Data) {
      writer.name("ngpVendPlayerAuthorizationCode")
      Outcome.obj(true).toJson(writer, customScalarAdapters, value.ngpVendPlayerAuthorizationCode)
    }
  }

  /**
   * Reads __typename, rewinds, then reads code and description in one shared pass; the typename
   * then decides which of them is used.
   */
  object Outcome : Adapter<VendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode {
      var typename: String? = null
      while (true) {
        // A new name list is built on each call and pass.
        when (reader.selectName(listOf("__typename"))) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename must be present before anything else is decided.
      if (typename == null) missingField(reader, "__typename")
      // The rewind lets the second loop see code and description even when they come before
      // __typename in the JSON.
      reader.rewind()
      var code: String? = null
      var description: String? = null
      while (true) {
        // Both fields are collected whatever the typename is; the choice of branch happens only
        // when the result is built.
        when (reader.selectName(listOf("code", "description"))) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // At most one branch is filled for a given typename; a typename matching neither branch
      // leaves both null.
      return VendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode(
        typename,
        if (typename == Action.type.name) {
          // code is required only on this branch, so an error reply without code does not fail.
          VendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess(code ?: missingField(reader, "code"))
        } else null,
        if (typename == NGPVendPlayerAuthorizationCodeError.type.name) {
          // description may be null even on the error branch.
          VendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError(description)
        } else null,
      )
    }

    /**
     * Writes __typename and then the fields of whichever branch is set, flat in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPVendPlayerAuthorizationCodeSuccess?.let {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, it.code)
      }
      value.onNGPVendPlayerAuthorizationCodeError?.let {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.description)
      }
    }
  }
}
