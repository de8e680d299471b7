/*
 * Defines the compiled selection tree for a mutation that removes a player block. It passes a
 * single input variable and reads back either the unblocked id or a not-found description. A
 * non-null __typename picks the branch. The lists are declared leaf-first because the object
 * initializes them in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationBaseEvent
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object RemovePlayerBlockMutation {
  private val onRemovePlayerBlockSuccess: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "unblockedId",
          type = IdType.type
      ).build()
  )

  private val onPlayerBlockNotFoundError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "description",
          type = StringType.type
      ).build()
  )

  /**
   * Any result typename other than the two listed matches neither fragment and yields only
   * __typename, with neither unblockedId nor description.
   */
  private val removePlayerBlock: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayerPrivacy_RemovePlayerBlockSuccess",
          possibleTypes = listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess")
      ).selections(
          selections = onRemovePlayerBlockSuccess
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayerPrivacy_PlayerBlockNotFoundError",
          possibleTypes = listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError")
      ).selections(
          selections = onPlayerBlockNotFoundError
      ).build()
  )

  /**
   * The mutation field is declared notNull and takes one argument bound to the operation variable
   * named input; renaming that variable on either side breaks the binding.
   */
  @JvmStatic
  val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpPlayerPrivacy_removePlayerBlock",
          type = SocialNotificationBaseEvent.type.notNull()
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  MaturityLevel.removePlayerBlockInput
              ).value(
                  CompiledVariable(
                      name = "input"
                  )
              ).build()
          )
      ).selections(
          selections = removePlayerBlock
      ).build()
  )
}
