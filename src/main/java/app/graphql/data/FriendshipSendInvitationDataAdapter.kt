/*
 * Converts the send-invitation mutation's response into FriendshipSendInvitationData and back. The
 * top-level field is required, and its union value is read through obj(true) so
 * SendInvitationAdapter can scan it twice: first for __typename, then, after a rewind, for the one
 * field of the member that typename names. The four member types are matched by string literals,
 * so each must equal the response's type name exactly. toJson writes the member's field flat, next
 * to __typename, in one object.
 */
package app.graphql.data

import app.graphql.DuplicateInvitationError
import app.graphql.FriendshipAlreadyExistsError
import app.graphql.FriendshipSendInvitationData
import app.graphql.NgpFriendshipSendInvitation
import app.graphql.SendInvitationError
import app.graphql.SendInvitationSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Response adapters of the NgpFriendshipSendInvitation mutation. The result is a union: __typename
 * is read first, then the buffered object is read again as the member it names (each member reads
 * one field: the success its receiverId, each error its description).
 */
object FriendshipSendInvitationDataAdapter : Adapter<FriendshipSendInvitationData> {
  val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_sendInvitation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipSendInvitationData {
    var result: NgpFriendshipSendInvitation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the other adapters, this has no nullable() wrapper, and the check below makes a
        // missing field fail instead of yielding null data.
        0 -> result = SendInvitationAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    checkFieldNotMissing(result, "ngpFriendship_sendInvitation")
    return FriendshipSendInvitationData(result!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipSendInvitationData) {
    writer.name("ngpFriendship_sendInvitation")
    SendInvitationAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_sendInvitation)
  }

  object SendInvitationAdapter : Adapter<NgpFriendshipSendInvitation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipSendInvitation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkFieldNotMissing(__typename, "__typename")
      // Each call rewinds to the start of the object and scans it for the one requested name, so
      // calls depend neither on each other nor on the first pass. A missing or JSON-null field
      // gives null rather than an error.
      fun field(name: String): String? {
        reader.rewind()
        var value: String? = null
        while (true) {
          when (reader.selectName(listOf(name))) {
            0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return value
      }
      // Only the branch whose literal equals __typename calls field(), so one member is built and
      // the rest are null. For example,
      // {"__typename":"NGPFriendship_DuplicateInvitationError","description":"x"} gives
      // DuplicateInvitationError("x") in the second slot. An unrecognized typename gives four
      // nulls.
      return NgpFriendshipSendInvitation(
        __typename!!,
        if (__typename == "NGPFriendship_SendInvitationSuccess") SendInvitationSuccess(field("receiverId")) else null,
        if (__typename == "NGPFriendship_DuplicateInvitationError") DuplicateInvitationError(field("description")) else null,
        if (__typename == "NGPFriendship_FriendshipAlreadyExistsError") FriendshipAlreadyExistsError(field("description")) else null,
        if (__typename == "NGPFriendship_SendInvitationError") SendInvitationError(field("description")) else null,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipSendInvitation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPFriendship_SendInvitationSuccess?.let {
        writer.name("receiverId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.receiverId)
      }
      // The first non-null description is used, checked in the order duplicate, already-exists,
      // then generic error.
      val description = value.onNGPFriendship_DuplicateInvitationError?.description
          ?: value.onNGPFriendship_FriendshipAlreadyExistsError?.description
          ?: value.onNGPFriendship_SendInvitationError?.description
      // description is written whenever there is no success member, even when every error member
      // is null; in that case it is written as JSON null.
      if (value.onNGPFriendship_SendInvitationSuccess == null) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, description)
      }
    }
  }
}
