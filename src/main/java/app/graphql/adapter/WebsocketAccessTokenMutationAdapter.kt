/*
 * Converts the WebSocket access-token mutation's response into WebsocketAccessTokenMutation.Data
 * and back. The result is a union, so TokenResultAdapter is wrapped in obj(true), which buffers
 * the object. It first scans the object for __typename, then rewinds and passes the same object to
 * SuccessAdapter or FailureAdapter by comparing the typename with each member type's name. The
 * success holds the token and nonceB64 strings, and the failure holds a reason enum. Writing
 * reverses this: __typename and the chosen member's fields go side by side into one JSON object.
 */
package app.graphql.adapter

import app.graphql.CreateGamingWebSocketAccessTokenFailure
import app.graphql.GamingWebSocketAccessTokenSuccess
import app.graphql.NgpCreateGamingWebSocketAccessToken
import app.graphql.WebsocketAccessTokenMutation
import app.graphql.schema.CreateGamingWebSocketAccessTokenFailureReason
import app.graphql.schema.NgpCreateGamingWebSocketAccessTokenFailure
import app.graphql.schema.NgpCreateGamingWebSocketAccessTokenSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters of the WebsocketAccessToken mutation. The result is a union: __typename is
 * read first, then the buffered object is read again as the member it names.
 */
object WebsocketAccessTokenMutationAdapter : Adapter<WebsocketAccessTokenMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf("ngpCreateGamingWebSocketAccessToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebsocketAccessTokenMutation.Data {
    var token: NgpCreateGamingWebSocketAccessToken? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole object, which is what lets TokenResultAdapter rewind and
        // read it a second time. A null or absent field leaves token null.
        0 -> token = TokenResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebsocketAccessTokenMutation.Data(token)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebsocketAccessTokenMutation.Data) {
    writer.name("ngpCreateGamingWebSocketAccessToken")
    // The Kotlin property is named ngpWebsocketAccessToken while the JSON name is
    // ngpCreateGamingWebSocketAccessToken, and only this line links the two.
    TokenResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpWebsocketAccessToken)
  }

  object TokenResultAdapter : Adapter<NgpCreateGamingWebSocketAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCreateGamingWebSocketAccessToken {
      var __typename: String? = null
      // This first pass looks only for __typename but moves the reader through all of the object's
      // fields, which is why each member read below starts with rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkFieldNotMissing(__typename, "__typename")
      var success: GamingWebSocketAccessTokenSuccess? = null
      // Each check compares the typename with one member type's name. A typename matching neither
      // leaves both success and failure null, but the typename is still returned.
      if (__typename == NgpCreateGamingWebSocketAccessTokenSuccess.type.name) {
        // Without the rewind, SuccessAdapter would start at the end of the object, find neither of
        // its fields and fail its missing-field checks.
        reader.rewind()
        success = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var failure: CreateGamingWebSocketAccessTokenFailure? = null
      if (__typename == NgpCreateGamingWebSocketAccessTokenFailure.type.name) {
        reader.rewind()
        failure = FailureAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpCreateGamingWebSocketAccessToken(__typename!!, success, failure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCreateGamingWebSocketAccessToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The member's fields are written into the same object as __typename, not nested, mirroring
      // how fromJson reads them. If both members were set, both sets of fields would be written.
      value.onNGPCreateGamingWebSocketAccessTokenSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPCreateGamingWebSocketAccessTokenFailure?.let { FailureAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter : Adapter<GamingWebSocketAccessTokenSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("gamingWebSocketAccessToken", "nonceB64")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamingWebSocketAccessTokenSuccess {
      var gamingWebSocketAccessToken: String? = null
      var nonceB64: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The token and nonceB64 are both required, so a success object missing either one makes the
      // whole read fail.
      checkFieldNotMissing(gamingWebSocketAccessToken, "gamingWebSocketAccessToken")
      checkFieldNotMissing(nonceB64, "nonceB64")
      return GamingWebSocketAccessTokenSuccess(gamingWebSocketAccessToken!!, nonceB64!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamingWebSocketAccessTokenSuccess) {
      writer.name("gamingWebSocketAccessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)
      writer.name("nonceB64")
      StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
    }
  }

  object FailureAdapter : Adapter<CreateGamingWebSocketAccessTokenFailure> {
    val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGamingWebSocketAccessTokenFailure {
      var reason: CreateGamingWebSocketAccessTokenFailureReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason is mapped from its raw string by
          // CreateGamingWebSocketAccessTokenFailureReason.safeValueOf, and toJson writes rawValue
          // back.
          0 -> reason = CreateGamingWebSocketAccessTokenFailureReason.safeValueOf(reader.nextString()!!)
          else -> break
        }
      }
      checkFieldNotMissing(reason, "reason")
      return CreateGamingWebSocketAccessTokenFailure(reason!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGamingWebSocketAccessTokenFailure) {
      writer.name("reason")
      writer.value(value.reason.rawValue)
    }
  }
}
