/*
 * Reads and writes the NgpFriendshipInvitationsSent query's data: the current player's sent
 * invitations, each with its time and the receiver, whose playerFields fragment is read from the
 * same object (buffered, then rewound).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsImpl_ResponseAdapter

object NgpFriendshipInvitationsSentQuery_ResponseAdapter {
  /**
   * Reads the root ngpCurrentPlayer. It may be null or absent, and either case gives a Data
   * holding null.
   */
  object Data : Adapter<NgpFriendshipInvitationsSentQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipInvitationsSentQuery.Data {
      var ngpCurrentPlayer: NgpFriendshipInvitationsSentQuery.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the player object so that NgpCurrentPlayer can read __typename first
          // and then rewind.
          0 -> ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipInvitationsSentQuery.Data(ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipInvitationsSentQuery.Data) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /** Reads __typename, then rewinds to read the NGPCurrentPlayer fields of the same object. */
  object NgpCurrentPlayer : Adapter<NgpFriendshipInvitationsSentQuery.NgpCurrentPlayer> {
    /**
     * The second-pass names. __typename is not in this list, because the first read takes it.
     */
    private val PLAYER_NAMES = listOf("id", "friendshipSentInvitations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipInvitationsSentQuery.NgpCurrentPlayer {
      // When readBufferedString yields null for __typename, missingField throws, so every player
      // that is built has a type name.
      val __typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
      // Returns to the start of the object so the loop below can find id and
      // friendshipSentInvitations wherever they stand.
      reader.rewind()
      var id: String? = null
      var invitations: List<NgpFriendshipInvitationsSentQuery.FriendshipSentInvitation>? = null
      while (true) {
        when (reader.selectName(PLAYER_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() for each invitation. Only its receiver needs buffering.
          1 -> invitations = FriendshipSentInvitation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // OnNGPCurrentPlayer is built for any __typename. missingField throws when id or
      // friendshipSentInvitations is absent.
      return NgpFriendshipInvitationsSentQuery.NgpCurrentPlayer(
        __typename,
        NgpFriendshipInvitationsSentQuery.OnNGPCurrentPlayer(
          id ?: missingField(reader, "id"),
          invitations ?: missingField(reader, "friendshipSentInvitations"),
        ),
      )
    }

    /**
     * Writes __typename, id and the invitations flattened into one object, under the same keys the
     * reader looks for.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipInvitationsSentQuery.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.id)
      writer.name("friendshipSentInvitations")
      FriendshipSentInvitation.obj().list().toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.friendshipSentInvitations)
    }
  }

  object FriendshipSentInvitation : Adapter<NgpFriendshipInvitationsSentQuery.FriendshipSentInvitation> {
    /**
     * Both createdAt and receiver are required here.
     */
    private val RESPONSE_NAMES = listOf("createdAt", "receiver")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipInvitationsSentQuery.FriendshipSentInvitation {
      var createdAt: Any? = null
      var receiver: NgpFriendshipInvitationsSentQuery.Receiver? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createdAt stays an untyped JSON value taken by AnyAdapter.
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the receiver because Receiver rewinds after reading its __typename.
          1 -> receiver = Receiver.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when either field is absent.
      return NgpFriendshipInvitationsSentQuery.FriendshipSentInvitation(
        createdAt ?: missingField(reader, "createdAt"),
        receiver ?: missingField(reader, "receiver"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipInvitationsSentQuery.FriendshipSentInvitation) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("receiver")
      Receiver.obj(true).toJson(writer, customScalarAdapters, value.receiver)
    }
  }

  object Receiver : Adapter<NgpFriendshipInvitationsSentQuery.Receiver> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipInvitationsSentQuery.Receiver {
      // A __typename is required, and missingField throws if readBufferedString gives null.
      val __typename = readBufferedString(reader, customScalarAdapters, "__typename") ?: missingField(reader, "__typename")
      // Rewinds so that PlayerFieldsAdapter reads the receiver object from its start.
      reader.rewind()
      return NgpFriendshipInvitationsSentQuery.Receiver(
        __typename,
        PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters),
      )
    }

    /**
     * The playerFields are written straight after __typename, in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipInvitationsSentQuery.Receiver) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }
}
