/*
 * Reads and writes the NgpFriendshipFriends query's data: the current player's friendships, each
 * with its times and the friend, whose playerFields and presenceFields fragments are read from the
 * same object (buffered, then rewound for each fragment).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceResponseAdapter

object NgpFriendshipFriendsAdapters {
  /**
   * Reads the data object's single root field, ngpCurrentPlayer. A JSON null or a missing key
   * gives a Data holding null, because nothing here calls missingField.
   */
  object NgpFriendshipFriendsDataAdapter : Adapter<NgpFriendshipFriendsQuery.Data> {
    private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipFriendsQuery.Data {
      var ngpCurrentPlayer: NgpFriendshipFriendsQuery.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole player object before NgpCurrentPlayerAdapter sees it, and
          // that adapter's rewind depends on this buffer. nullable() turns a JSON null into a null
          // player.
          0 -> ngpCurrentPlayer = NgpCurrentPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpFriendshipFriendsQuery.Data(ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipFriendsQuery.Data) {
      writer.name("ngpCurrentPlayer")
      // Uses the same buffered, nullable wrapper as reading, so a null player is written as JSON
      // null.
      NgpCurrentPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /** Reads __typename, then rewinds to read the NGPCurrentPlayer fields of the same object. */
  object NgpCurrentPlayerAdapter : Adapter<NgpFriendshipFriendsQuery.NgpCurrentPlayer> {
    /**
     * The first pass looks only for __typename, and the second pass, after rewind, looks for the
     * NGPCurrentPlayer fields in PLAYER_NAMES.
     */
    private val RESPONSE_NAMES = listOf("__typename")
    private val PLAYER_NAMES = listOf("id", "friendships")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipFriendsQuery.NgpCurrentPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when the object has no __typename, so the rewind and
      // second pass run only when a type name was found.
      check(__typename != null) { "__typename was not found" }
      // Moves back to the start of the buffered object, so the second loop sees id and
      // friendships, which the first loop passed over.
      reader.rewind()
      var id: String? = null
      var friendships: List<NgpFriendshipFriendsQuery.Friendship>? = null
      while (true) {
        when (reader.selectName(PLAYER_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // friendships is a non-null list of non-null objects. Each item uses plain obj() because
          // FriendshipAdapter itself never rewinds.
          1 -> friendships = FriendshipAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // OnNGPCurrentPlayer is built for any __typename without comparing it. missingField throws
      // when id or friendships is absent.
      return NgpFriendshipFriendsQuery.NgpCurrentPlayer(
        __typename,
        NgpFriendshipFriendsQuery.OnNGPCurrentPlayer(id ?: missingField(reader, "id"), friendships ?: missingField(reader, "friendships")),
      )
    }

    /**
     * Writes the flattened form, with __typename, id and friendships as siblings in one object,
     * which the two-pass read above can parse again.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipFriendsQuery.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.id)
      writer.name("friendships")
      FriendshipAdapter.obj().list().toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer.friendships)
    }
  }

  object FriendshipAdapter : Adapter<NgpFriendshipFriendsQuery.Friendship> {
    /**
     * Of these three fields, createdAt and player are required and readAt may be null.
     */
    private val RESPONSE_NAMES = listOf("createdAt", "readAt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipFriendsQuery.Friendship {
      var createdAt: Any? = null
      var readAt: Any? = null
      var player: NgpFriendshipFriendsQuery.Player? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AnyAdapter keeps createdAt as an untyped JSON value, with no date conversion.
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // A readAt that is missing and one that is explicitly null both end up as null.
          1 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // The player is buffered with obj(true) because PlayerAdapter rewinds the same object
          // twice.
          2 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when createdAt or player is absent, but readAt passes through as it
      // was read.
      return NgpFriendshipFriendsQuery.Friendship(
        createdAt ?: missingField(reader, "createdAt"),
        readAt,
        player ?: missingField(reader, "player"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipFriendsQuery.Friendship) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("readAt")
      // readAt is written even when it is null, as JSON null, so the key is always present in the
      // output.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  object PlayerAdapter : Adapter<NgpFriendshipFriendsQuery.Player> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipFriendsQuery.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same buffered object is read three times: once for __typename, then after each rewind
      // a fragment adapter reads from the start. The second rewind is needed because the
      // playerFields read has already consumed the object.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val playerFields = PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val presenceFields = PresenceResponseAdapter.PresenceAdapter.fromJson(reader, customScalarAdapters)
      return NgpFriendshipFriendsQuery.Player(__typename, playerFields, presenceFields)
    }

    /**
     * The two fragments' fields are written after __typename into the same object, with no
     * nesting, which matches how they were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpFriendshipFriendsQuery.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PlayerFieldsImpl_ResponseAdapter.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PresenceResponseAdapter.PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    }
  }
}
