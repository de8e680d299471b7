/*
 * Reads and writes the friendshipFields fragment: the friendship object and its status, read by
 * its raw value (NGPFriendship_FriendshipStatus). The reader is placed inside the player object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CompactConsolidatedLoggingEnvelopeAdapter

/**
 * Reads the friendship fragment through two nested adapters, the outer one handing the friendship
 * object to the inner one through obj().
 */
object FriendshipFieldsImpl_ResponseAdapter {
  object FriendshipFieldsAdapter : Adapter<FriendshipFields> {
    /**
     * selectName returns a position in this list, so the when branches must follow its order.
     */
    val RESPONSE_NAMES: List<String> = listOf("friendship")

    /**
     * selectName skips names not in the list and returns -1 once the player object has no more
     * fields, which ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipFields {
      var friendship: FriendshipFields.Friendship? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The friendship object is read through obj(), which opens and closes it around
          // FriendshipAdapter.
          0 -> friendship = FriendshipAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the player object has no friendship, since the field is non-null.
      return FriendshipFields(friendship ?: missingField(reader, "friendship"))
    }

    /**
     * Writes into the current player object and opens the friendship object through obj(),
     * mirroring the read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipFields) {
      writer.name("friendship")
      FriendshipAdapter.obj().toJson(writer, customScalarAdapters, value.friendship)
    }
  }

  object FriendshipAdapter : Adapter<FriendshipFields.Friendship> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    /**
     * Reads from inside the friendship object, which the outer adapter's obj() has already opened.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipFields.Friendship {
      var status: com.netflix.nfgsdk.internal.graphql.data.type.CompactConsolidatedLoggingEnvelope? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = CompactConsolidatedLoggingEnvelopeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status is required: an absent status throws through missingField.
      return FriendshipFields.Friendship(status ?: missingField(reader, "status"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipFields.Friendship) {
      writer.name("status")
      CompactConsolidatedLoggingEnvelopeAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
