/*
 * Describes, as data, the selection set for a button-like object: a non-null __typename, an
 * optional displayString and a required onPress action. The onPress field takes its sub-selections
 * from actionSelections. That list adds __typename and an inline fragment on PinotAction, which
 * splices in ActionFragment's selections for any of the listed concrete action types. Both lists
 * are built once, when the object is first accessed. selections() returns that same outer list on
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.ActionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.RenderNavigationLevel

public object ActionButtonFragment {
  /**
   * Selecting __typename next to the fragment lets a reader of the response tell which concrete
   * type arrived, and so whether the PinotAction fragment applies. If the typename is not among
   * possibleTypes, only __typename is selected at this level.
   */
  private val actionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotAction",
          possibleTypes = listOf("PinotPrePostPlayExitPlayerAction",
              "PinotEntityPlaybackAction", "PinotEntityAddToListAction",
              "PinotApplyDeltaAction", "PinotPageRefreshAction",
              "PinotPageUpdateAction", "PinotNavigateToMyListTabAction",
              "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction",
              "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction",
              "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction",
              "PinotNavigateToFriendsAction", "PinotStartGameAction",
              "PinotResumeGameAction", "PinotGetMobileAppAction",
              "PinotNavigateToAchievementsAction", "PinotEntityAddToRemindersAction",
              "PinotScrollToSectionAction", "PinotExitPlayerAction",
              "PinotSendToMobileDeviceAction", "PinotEntityShareAction",
              "PinotNavigateToGameUpdateAction", "PinotNavigateToGamesPageAction",
              "PinotNavigateToCollectionAction", "PinotMessagingNavigateToHomepageAction",
              "PinotMessagingNavigateToCollectionAction", "AB71816_PinotScrollToEntityAction",
              "AB74220_PinotEntityThumbRatingAction", "AB74220_PinotPostPlayWatchCreditsAction",
              "PinotNavigateToVerticalVideoFeedAction")
      ).selections(ActionSelections.selections).build()
  )

  /**
   * This list is declared after actionSelections because object properties initialize from top to
   * bottom. If the two were swapped, the onPress builder would receive null instead of the action
   * selections.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "displayString",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "onPress",
          type = RenderNavigationLevel.type.notNull()
      ).selections(actionSelections)
      .build()
  )

  public fun selections(): List<CompiledSelection> = rootSelections
}
