/*
 * Reads the NgpFriendshipInvitationsReceived response in layers. The top adapter takes
 * ngpCurrentPlayer. CurrentPlayerAdapter reads its __typename and rewinds, so that
 * OnCurrentPlayerAdapter can read id and the invitations list from the same object. Each
 * invitation goes to InvitationAdapter, which hands its sender to SenderAdapter. SenderAdapter
 * takes the sender in as a plain map and feeds a fresh reader over it to each of the three
 * imported fragment adapters; it fills the friendship status and social evidence from the map
 * itself. The rewind depends on the current player being read through obj(true), which buffers the
 * object first.
 */
package app.graphql.adapter

import achievements3.Friendship
import achievements3.FriendshipFields
import achievements3.SocialEvidenceFields
import app.graphql.FriendshipReceivedInvitation
import app.graphql.NgpFriendshipInvitationsReceived
import app.graphql.NgpFriendshipInvitationsReceivedQuery
import app.graphql.OnNGPCurrentPlayer
import app.graphql.Sender
import app.graphql.schema.EvidenceKind
import app.graphql.schema.FriendshipStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceResponseAdapter
import com.apollographql.apollo.api.CustomScalarAdapters as Apollo4ScalarAdapters
import com.apollographql.apollo.api.json.MapJsonReader

/**
 * Response adapters of the NgpFriendshipInvitationsReceived query: the current player's received
 * invitations, each with its time and its sender. The sender's player, presence and block fields are
 * the fragments that the built social queries read with their own adapters, so the sender object is
 * read whole and handed to those adapters; its friendship and social evidence fields are read here.
 */
object NgpFriendshipInvitationsReceivedAdapter : Adapter<NgpFriendshipInvitationsReceivedQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipInvitationsReceivedQuery.Data {
    var current: NgpFriendshipInvitationsReceived? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the whole current-player object so that CurrentPlayerAdapter can
        // rewind it; without the buffering the rewind below would have nothing to go back to.
        0 -> current = CurrentPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpFriendshipInvitationsReceivedQuery.Data(current)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipInvitationsReceivedQuery.Data) {
    writer.name("ngpCurrentPlayer")
    CurrentPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpFriendshipInvitationsReceived)
  }

  object CurrentPlayerAdapter : Adapter<NgpFriendshipInvitationsReceived> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipInvitationsReceived {
      var __typename: String? = null
      // Only __typename is listed, so this loop passes over every other field of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, and its absence throws before the rewind.
      checkFieldNotMissing(__typename, "__typename")
      // Goes back to the start of the buffered object, so the next adapter sees all of its fields
      // again, this one included.
      reader.rewind()
      // OnCurrentPlayerAdapter reads id and the invitations from the same object and passes over
      // __typename, since that name is not in its list.
      return NgpFriendshipInvitationsReceived(__typename!!, OnCurrentPlayerAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipInvitationsReceived) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline fragment's fields go into the same JSON object as __typename, with no nested
      // object, matching how fromJson read them.
      OnCurrentPlayerAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  object OnCurrentPlayerAdapter : Adapter<OnNGPCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "friendshipReceivedInvitations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPCurrentPlayer {
      var id: String? = null
      var invitations: List<FriendshipReceivedInvitation>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is an object opened and closed by obj(). An empty array gives an
          // empty list, while a missing field fails at the check below.
          1 -> invitations = InvitationAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkFieldNotMissing(id, "id")
      checkFieldNotMissing(invitations, "friendshipReceivedInvitations")
      return OnNGPCurrentPlayer(id!!, invitations!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendshipReceivedInvitations")
      InvitationAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendshipReceivedInvitations)
    }
  }

  object InvitationAdapter : Adapter<FriendshipReceivedInvitation> {
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "sender")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipReceivedInvitation {
      var createdAt: Any? = null
      var sender: Sender? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createdAt is taken as whatever JSON value arrives, without conversion.
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // SenderAdapter is used without obj() because it consumes the whole sender object itself
          // through AnyAdapter.
          1 -> sender = SenderAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkFieldNotMissing(createdAt, "createdAt")
      checkFieldNotMissing(sender, "sender")
      // An invitation needs both its time and its sender; either one missing throws and ends the
      // read.
      return FriendshipReceivedInvitation(createdAt!!, sender!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipReceivedInvitation) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("sender")
      SenderAdapter.toJson(writer, customScalarAdapters, value.sender)
    }
  }

  /** Reads the sender object whole; the fragment adapters each read it from its start. */
  object SenderAdapter : Adapter<Sender> {
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sender {
      // AnyAdapter reads the sender object into a map of nested maps and lists; a sender that is
      // not a JSON object fails this cast with a ClassCastException.
      val map = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
      // Each call makes a new reader over the same map, already inside its object. Each fragment
      // adapter therefore starts from the sender's first field, whatever the adapter before it
      // consumed.
      fun fragment() = MapJsonReader(map).apply { beginObject() }
      // The fragment adapters take the other Apollo line's CustomScalarAdapters type, so they get
      // its empty set rather than the customScalarAdapters passed in.
      val scalars = Apollo4ScalarAdapters.Empty
      // These are safe casts. A missing friendship, or one that is not an object, becomes null,
      // and its status is handed on as empty text. A missing socialEvidence becomes an empty list,
      // while a list of two objects with type fields gives two SocialEvidence entries in the same
      // order.
      val friendship = map["friendship"] as? Map<String, Any?>
      val evidence = map["socialEvidence"] as? List<Map<String, Any?>>
      // A sender without a __typename string is recorded as NGPPlayer. The arguments follow
      // Sender's constructor order: type name, player fields, presence, friendship, social
      // evidence, block fields.
      return Sender(
        map["__typename"] as? String ?: "NGPPlayer",
        PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.fromJson(fragment(), scalars),
        PresenceResponseAdapter.PresenceAdapter.fromJson(fragment(), scalars),
        FriendshipFields(Friendship(FriendshipStatus.safeValueOf(friendship?.get("status") as? String ?: ""))),
        SocialEvidenceFields(evidence.orEmpty().map { SocialEvidenceFields.SocialEvidence(EvidenceKind.safeValueOf(it["type"] as? String ?: "")) }),
        BlockFieldsAdapters.BlockFieldsAdapter.fromJson(fragment(), scalars),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sender) {
      // The sender is written as an object holding only its __typename. This adapter writes
      // beginObject and endObject itself because no obj() wraps it.
      writer.beginObject()
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.endObject()
    }
  }
}
