/*
 * Reads and writes the OAuth2 PKCE init mutation's reply: oAuth2PKCEInit is always an
 * OAuth2PKCEInitOutcome, whose code challenge, state and authorize URL are read after its
 * __typename from the same (buffered) object.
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
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation

object OAuth2PKCEMutationResponseAdapter {
  object Data : Adapter<OAuth2PKCEMutation.Data> {
    private val RESPONSE_NAMES = listOf("oAuth2PKCEInit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2PKCEMutation.Data {
      var init: OAuth2PKCEMutation.OAuth2PKCEInit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the oAuth2PKCEInit object, which OAuth2PKCEInit.fromJson needs for
          // its rewind.
          0 -> init = OAuth2PKCEInit.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // oAuth2PKCEInit is required: if the key is absent, missingField throws with that name.
      return OAuth2PKCEMutation.Data(init ?: missingField(reader, "oAuth2PKCEInit"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2PKCEMutation.Data) {
      writer.name("oAuth2PKCEInit")
      OAuth2PKCEInit.obj(true).toJson(writer, customScalarAdapters, value.oAuth2PKCEInit)
    }
  }

  object OAuth2PKCEInit : Adapter<OAuth2PKCEMutation.OAuth2PKCEInit> {
    /**
     * Lists only the outcome's fields; __typename is taken separately before the rewind.
     */
    private val OUTCOME_NAMES = listOf("codeChallenge", "state", "authorize_url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2PKCEMutation.OAuth2PKCEInit {
      // readBufferedString is asked for __typename, and a null result throws via missingField.
      val __typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
      // Returns to the start of the buffered object, so the loop below reads the outcome fields
      // from the first key onward.
      reader.rewind()
      var codeChallenge: String? = null
      var state: String? = null
      var authorizeUrl: String? = null
      while (true) {
        when (reader.selectName(OUTCOME_NAMES)) {
          0 -> codeChallenge = StringAdapter.fromJson(reader, customScalarAdapters)
          // state and authorize_url may be null; only codeChallenge is checked for presence, when
          // the outcome is built.
          1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> authorizeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An OnOAuth2PKCEInitOutcome is always built, whatever __typename says. An absent
      // codeChallenge throws via missingField.
      return OAuth2PKCEMutation.OAuth2PKCEInit(
        __typename,
        OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome(codeChallenge ?: missingField(reader, "codeChallenge"), state, authorizeUrl),
      )
    }

    /**
     * Writes the outcome fields flat beside __typename, under the same names fromJson reads,
     * including the snake_case "authorize_url".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OAuth2PKCEMutation.OAuth2PKCEInit) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("codeChallenge")
      StringAdapter.toJson(writer, customScalarAdapters, value.onOAuth2PKCEInitOutcome.codeChallenge)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.onOAuth2PKCEInitOutcome.state)
      writer.name("authorize_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.onOAuth2PKCEInitOutcome.authorize_url)
    }
  }
}
