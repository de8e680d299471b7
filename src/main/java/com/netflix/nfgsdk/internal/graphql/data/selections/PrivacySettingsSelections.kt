/*
 * Describes the shape of a query that reads the current player's privacy settings through four
 * levels: player, settings container, list of settings, and each setting's id and scope. Lists are
 * declared innermost first because object properties initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection as CurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as PrivacySetting
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd as PrivacySettingScope
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetEnd as PrivacySettings

/** Compiled selections for the current player's privacy settings. */
object PrivacySettingsSelections {
  /**
   * Both fields are non-null, so a setting lacking an id or scope fails parsing.
   */
  private val settingFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scope",
      type = PrivacySettingScope.type().notNull()
    ).build()
  )

  /**
   * The list and its items may both be null, unlike `privacySettings`, which must be present
   * whenever the player is.
   */
  private val settingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settings",
      type = PrivacySetting.type().list()
    ).selections(settingFieldSelections).build()
  )

  private val privacySettingsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "privacySettings",
      type = PrivacySettings.type().notNull()
    ).selections(settingsSelections).build()
  )

  private val currentPlayerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = CurrentPlayer.type
    ).selections(privacySettingsSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = currentPlayerSelections
}
