/*
 * Defines a mutation that sends the mslMasterTokenCbor string and receives a gaming web socket
 * access token result. Apollo reads its id and name from the companion object and writes the
 * single variable through serializeVariables. It decodes the reply with the adapter into Data,
 * guided by the selections in rootField. document() throws because no operation text is kept.
 */
package app.graphql

import app.graphql.adapter.WebsocketAccessTokenMutationAdapter
import app.graphql.ngp.WebsocketAccessTokenSelections
import app.graphql.schema.AcceptInvitationRoot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class WebsocketAccessTokenMutation(
  val mslMasterTokenCbor: String,
) : Mutation<WebsocketAccessTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes one key, mslMasterTokenCbor, followed by its value as a JSON string, and wraps no
   * object around it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("mslMasterTokenCbor")
    StringAdapter.toJson(writer, customScalarAdapters, mslMasterTokenCbor)
  }

  /**
   * obj() lets the generated adapter handle Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = WebsocketAccessTokenMutationAdapter.obj()

  /**
   * Builds the root field named data from the AcceptInvitationRoot type and the websocket token
   * selections, which decide which response fields are read.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = AcceptInvitationRoot.Companion.type
  ).selections(
    selections = WebsocketAccessTokenSelections.root
  ).build()

  /**
   * ngpWebsocketAccessToken is nullable, and it alone decides equality and the hash.
   */
  data class Data(
    val ngpWebsocketAccessToken: NgpCreateGamingWebSocketAccessToken?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
       if (this === other) return true 
       if (other !is Data) return false 
       if (ngpWebsocketAccessToken != other.ngpWebsocketAccessToken) return false 
       return true 
    }

    override fun hashCode(): Int {
       var result = 0 
       // With result starting at 0, this equals the token result's own hash, or 0 when it is null.
       result = 31 * result + (ngpWebsocketAccessToken?.hashCode() ?: 0) 
       return result 
    }

    override fun toString(): String = "Data(ngpWebsocketAccessToken=$ngpWebsocketAccessToken)"
  }

  companion object {
    const val OPERATION_ID: String =
        "1d93ffdd-9edd-4167-890d-95ca9761fbe9"

    /**
     * Every read throws IllegalStateException through error(), so document() never returns.
     */
    val OPERATION_DOCUMENT: String
      get() = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    val OPERATION_NAME: String = "WebsocketAccessToken"
  }
}
