/*
 * Reads the reply of AcknowledgeInvitationMutation: ngpSocial_acknowledgeInvitation, whose
 * __typename picks which inline fragments apply (the success with its notifications and current
 * player, the acknowledgement error, and any NGPSocial_ErrorOutcome); the others stay null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation

/**
 * Converts the acknowledge-invitation reply between JSON and AcknowledgeInvitationMutation data.
 * Data reads the ngpSocial_acknowledgeInvitation object buffered. NgpSocial_acknowledgeInvitation
 * reads its __typename and then rewinds once for each inline fragment whose type set contains that
 * name. It reads the success through its own adapter, which uses Notification and
 * NgpCurrentPlayer, and reads both error fragments through readDeveloperMessage. toJson writes the
 * fragments' fields flat inside the one object, as the reply holds them.
 */
object AcknowledgeInvitationMutation_ResponseAdapter {
  object Data : Adapter<AcknowledgeInvitationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpSocial_acknowledgeInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.Data {
      var _ngpSocial_acknowledgeInvitation: AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the rewinds in
          // NgpSocial_acknowledgeInvitation.fromJson can read it more than once, and the field
          // itself is required.
          0 -> _ngpSocial_acknowledgeInvitation = NgpSocial_acknowledgeInvitation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeInvitationMutation.Data(
        _ngpSocial_acknowledgeInvitation ?: missingField(reader, "ngpSocial_acknowledgeInvitation")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.Data) {
      writer.name("ngpSocial_acknowledgeInvitation")
      NgpSocial_acknowledgeInvitation.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeInvitation)
    }
  }

  object NgpSocial_acknowledgeInvitation : Adapter<AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    // The object types that the document's "... on NGPSocial_ErrorOutcome" fragment matches.
    private val ERROR_OUTCOME_TYPES = listOf(
      "NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError", "NGPSocial_AddPlayerBlockError",
      "NGPSocial_AssociatedPlayerFriendshipLimitError", "NGPSocial_CurrentPlayerFriendshipLimitError",
      "NGPSocial_RejectInvitationError", "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError",
      "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here instead of going through
      // missingField.
      check(__typename != null) { "__typename was not found" }

      var _onSuccess: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess? = null
      // possibleTypes builds a test of whether __typename is one of the named types, and evaluate
      // runs it against the typename just read.
      if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each branch rewinds to the start of the buffered object because the __typename loop has
        // already read past its keys.
        reader.rewind()
        _onSuccess = OnNGPSocial_AcknowledgeNotificationSuccess.fromJson(reader, customScalarAdapters)
      }
      var _onError: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError? = null
      if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onError = AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError(readDeveloperMessage(reader, customScalarAdapters))
      }
      var _onErrorOutcome: AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome? = null
      // NGPSocial_AcknowledgeNotificationError is also in ERROR_OUTCOME_TYPES, so that typename
      // fills both this fragment and the specific error fragment, each from its own rewound pass
      // with the same developerMessage.
      if (possibleTypes(*ERROR_OUTCOME_TYPES.toTypedArray()).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onErrorOutcome = AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome(readDeveloperMessage(reader, customScalarAdapters))
      }
      return AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation(__typename, _onSuccess, _onError, _onErrorOutcome)
    }

    /**
     * Reads developerMessage from the current position to the end of the object, and an absent or
     * null value gives null.
     */
    private fun readDeveloperMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String? {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(listOf("developerMessage"))) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return developerMessage
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The success fields are written straight into the current object, with no nested object
      // around them.
      value.onNGPSocial_AcknowledgeNotificationSuccess?.let { OnNGPSocial_AcknowledgeNotificationSuccess.toJson(writer, customScalarAdapters, it) }
      // When both error fragments are set, the specific error's message is used unless it is null.
      // The key is written only once, so this method never emits developerMessage twice.
      val developerMessage = value.onNGPSocial_AcknowledgeNotificationError?.developerMessage ?: value.onNGPSocial_ErrorOutcome?.developerMessage
      if (value.onNGPSocial_AcknowledgeNotificationError != null || value.onNGPSocial_ErrorOutcome != null) {
        writer.name("developerMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, developerMessage)
      }
    }
  }

  object OnNGPSocial_AcknowledgeNotificationSuccess : Adapter<AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("notifications", "ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess {
      var _notifications: List<AcknowledgeInvitationMutation.Notification>? = null
      var _ngpCurrentPlayer: AcknowledgeInvitationMutation.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the notifications list and the player may be JSON null.
          0 -> _notifications = Notification.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _ngpCurrentPlayer = NgpCurrentPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess(_notifications, _ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess) {
      writer.name("notifications")
      Notification.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  object Notification : Adapter<AcknowledgeInvitationMutation.Notification> {
    val RESPONSE_NAMES: List<String> = listOf("readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.Notification {
      // readAt is kept as an untyped value, whatever JSON it holds.
      var _readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeInvitationMutation.Notification(_readAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.Notification) {
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  object NgpCurrentPlayer : Adapter<AcknowledgeInvitationMutation.NgpCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.NgpCurrentPlayer {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The player's id is required and fails in missingField when absent.
      return AcknowledgeInvitationMutation.NgpCurrentPlayer(_id ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.NgpCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
