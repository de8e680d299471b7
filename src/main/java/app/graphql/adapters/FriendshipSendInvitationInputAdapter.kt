/*
 * Serializes the send-invitation input as its single receiverId field, and fromJson throws
 * IllegalStateException because the type is only ever sent to the server. toJson writes just the
 * field name and value, so the caller must open and close the object around it.
 */
package app.graphql.adapters

import app.graphql.schema.FriendshipSendInvitationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes NGPFriendship_SendInvitationInput { receiverId }; an input is never read back. */
object FriendshipSendInvitationInputAdapter : Adapter<FriendshipSendInvitationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipSendInvitationInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipSendInvitationInput) {
    writer.name("receiverId")
    StringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
  }
}
