/*
 * Sets up the compiled selections for a mutation that acknowledges friend notifications using one
 * input variable. On success it returns the updated notifications with the current player's id,
 * and on error a developer message. A non-null __typename chooses among three inline fragments.
 * One of them is keyed on the NGPSocial_ErrorOutcome interface and covers many error types. The
 * lists are declared leaf-first because the object initializes them in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.TimestampType
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug

object AcknowledgeFriendMutation {
  /**
   * Only readAt is read from each notification; it is nullable, so an entry can come back without
   * a timestamp.
   */
  private val notifications: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "readAt",
          type = TimestampType.type
      ).build()
  )

  private val ngpCurrentPlayer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = IdType.type.notNull()
      ).build()
  )

  /**
   * notifications is a nullable list of non-null entries, and ngpCurrentPlayer may be null, though
   * when it is present its id is non-null.
   */
  private val onAcknowledgeNotificationSuccess: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "notifications",
          type = WebViewDebug.type.notNull().list()
      ).selections(
          selections = notifications
      ).build(),
      CompiledField.Builder(
          name = "ngpCurrentPlayer",
          type = MobileConnection.type
      ).selections(
          selections = ngpCurrentPlayer
      ).build()
  )

  private val onAcknowledgeNotificationError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "developerMessage",
          type = StringType.type
      ).build()
  )

  /**
   * Selected for every type in the interface's possibleTypes, so this developerMessage also covers
   * types that have no fragment of their own.
   */
  private val onErrorOutcome: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "developerMessage",
          type = StringType.type
      ).build()
  )

  /**
   * NGPSocial_AcknowledgeNotificationError appears both as its own fragment and in the
   * ErrorOutcome possibleTypes, so both fragments apply and their identical developerMessage
   * fields merge into one value. A typename such as NGPSocial_RemoveFriendError matches only the
   * interface fragment, and the success type matches only the first fragment.
   */
  private val acknowledgeFriend: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
          possibleTypes = listOf("NGPSocial_AcknowledgeNotificationSuccess")
      ).selections(
          selections = onAcknowledgeNotificationSuccess
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPSocial_AcknowledgeNotificationError",
          possibleTypes = listOf("NGPSocial_AcknowledgeNotificationError")
      ).selections(
          selections = onAcknowledgeNotificationError
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPSocial_ErrorOutcome",
          possibleTypes = listOf("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError", "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError", "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError", "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError")
      ).selections(
          selections = onErrorOutcome
      ).build()
  )

  /**
   * A non-null mutation field whose single argument comes from the operation variable named input.
   */
  @JvmStatic
  val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpSocial_acknowledgeFriend",
          type = BridgeMessageSent.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  MaturityLevel.acknowledgeFriendInput
              ).value(
                  CompiledVariable(
                      name = "input"
                  )
              ).build()
          )
      ).selections(
          selections = acknowledgeFriend
      ).build()
  )
}
