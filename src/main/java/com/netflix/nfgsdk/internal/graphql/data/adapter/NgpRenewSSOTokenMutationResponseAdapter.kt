/*
 * Reads and writes the response of NgpRenewSSOToken: the nullable renewSSOToken union, whose
 * __typename picks the SSOTokenRenewed or the SSOTokenNotRenewed branch.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewed
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEventHandler
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SSOTokenNotRenewedReason_ResponseAdapter

object NgpRenewSSOTokenMutationResponseAdapter {
  /**
   * Reads the top-level data object. An absent renewSSOToken key leaves the field null, just as a
   * JSON null does, because no missingField check follows the loop.
   */
  object Data : Adapter<NgpRenewSSOTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.Data {
      var renewSSOToken: NgpRenewSSOTokenMutation.RenewSSOToken? = null
      while (true) {
        // selectName returns the index of the matching name in RESPONSE_NAMES, so 0 means
        // renewSSOToken; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so RenewSSOToken.fromJson can rewind it, and
          // nullable() turns a JSON null into a null field without calling RenewSSOToken at all.
          0 -> renewSSOToken = RenewSSOToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRenewSSOTokenMutation.Data(renewSSOToken = renewSSOToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.Data) {
      writer.name("renewSSOToken")
      // Uses the same nullable, buffered wrapper as fromJson, so a null renewSSOToken is written
      // as JSON null.
      RenewSSOToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  /**
   * Reads __typename first, then rewinds to read the branch it names; obj(true) buffers the
   * object so that the rewind works.
   */
  object RenewSSOToken : Adapter<NgpRenewSSOTokenMutation.RenewSSOToken> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so __typename is smart-cast to non-null below; an object without
      // __typename fails here before any branch is read.
      if (__typename == null) missingField(reader, "__typename")

      var onSSOTokenRenewed: NgpRenewSSOTokenMutation.OnSSOTokenRenewed? = null
      // When __typename equals SocialEventHandler.type.name, the buffered object is rewound to its
      // first key and read again for ssoToken.
      if (__typename == SocialEventHandler.type.name) {
        reader.rewind()
        onSSOTokenRenewed = OnSSOTokenRenewed.fromJson(reader, customScalarAdapters)
      }

      // Tested on its own rather than as an else. Each branch whose type name matches gets its own
      // rewind and read, and a __typename matching neither leaves both branches null.
      var onSSOTokenNotRenewed: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed? = null
      if (__typename == SSOTokenNotRenewed.type.name) {
        reader.rewind()
        onSSOTokenNotRenewed = OnSSOTokenNotRenewed.fromJson(reader, customScalarAdapters)
      }

      return NgpRenewSSOTokenMutation.RenewSSOToken(
        __typename = __typename,
        onSSOTokenRenewed = onSSOTokenRenewed,
        onSSOTokenNotRenewed = onSSOTokenNotRenewed
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Branch fields go into the same object right after __typename, flat, as fromJson expects
      // them. A null branch writes nothing.
      value.onSSOTokenRenewed?.let { OnSSOTokenRenewed.toJson(writer, customScalarAdapters, it) }
      value.onSSOTokenNotRenewed?.let { OnSSOTokenNotRenewed.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnSSOTokenRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenRenewed> {
    val RESPONSE_NAMES: List<String> = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenRenewed {
      var ssoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ssoToken is required: if the key is absent, missingField throws with that name.
      return NgpRenewSSOTokenMutation.OnSSOTokenRenewed(ssoToken = ssoToken ?: missingField(reader, "ssoToken"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object OnSSOTokenNotRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed> {
    val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed {
      var reason: com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason is nullable, so an absent key and a JSON null both yield a null reason.
          0 -> reason = SSOTokenNotRenewedReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed(reason = reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed) {
      writer.name("reason")
      SSOTokenNotRenewedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
