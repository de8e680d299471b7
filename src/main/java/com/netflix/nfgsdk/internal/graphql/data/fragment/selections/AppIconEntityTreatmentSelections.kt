/*
 * Builds the compiled selection tree Apollo uses to parse an app-icon entity treatment: the entity
 * being shown, the action triggered on press, and the icon artwork. Leaf lists are declared first
 * and nested upward into allSelections, because object properties initialize top to bottom. Shared
 * fragments from GameSelections, PinotActionSelections and ImageSelections are spliced in by
 * calling their selections(), so those objects initialize when this one does. Any query using this
 * fragment must supply the imageParamsForAppIcon variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ContextualArtwork
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.PinotAction
import com.netflix.nfgsdk.internal.graphql.data.type.Tag
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntity

public object AppIconEntityTreatmentSelections {
  /**
   * All tag fields are nullable, so a tag may come back without an id, a display name or the
   * display flag.
   */
  private val tagSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "isDisplayable",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * gameId, detailsPageType and unifiedEntityId are declared non-null, while title and tags may be
   * null. The tags field is a nullable list whose Tag elements may themselves be null.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "gameId",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "detailsPageType",
          type = DetailsPageType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "unifiedEntityId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "tags",
          type = Tag.type.list()
      ).selections(tagSelections).build()
  )

  /**
   * Both fragments carry the same Game condition, so for a Game entity the inline fields and the
   * shared GameSelections fields are requested on the same object. Any other entity type yields
   * only __typename.
   */
  private val unifiedEntitySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
      ).selections(gameSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
      ).selections(GameSelections.selections()).build()
  )

  /**
   * possibleTypes lists the concrete action types that the PinotAction condition covers. The
   * shared action fields are selected only for a response whose __typename is one of these.
   */
  private val onPressSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotAction",
          possibleTypes = listOf("PinotPrePostPlayExitPlayerAction",
              "PinotEntityPlaybackAction", "PinotEntityAddToListAction", "PinotApplyDeltaAction",
              "PinotPageRefreshAction", "PinotPageUpdateAction", "PinotNavigateToMyListTabAction",
              "PinotNavigateToAppStoreAction", "PinotNavigateToAppStoreSheetAction",
              "PinotNavigateToNetflixAppAction", "PinotNavigateToDisplayPageAction",
              "PinotNavigateToEpisodesPageAction", "PinotNavigateToDeepLinkInsideAppAction",
              "PinotNavigateToFriendsAction", "PinotStartGameAction", "PinotResumeGameAction",
              "PinotGetMobileAppAction", "PinotNavigateToAchievementsAction",
              "PinotEntityAddToRemindersAction", "PinotScrollToSectionAction", "PinotExitPlayerAction",
              "PinotSendToMobileDeviceAction", "PinotEntityShareAction", "PinotNavigateToGameUpdateAction",
              "PinotNavigateToGamesPageAction", "PinotNavigateToCollectionAction",
              "PinotMessagingNavigateToHomepageAction", "PinotMessagingNavigateToCollectionAction",
              "AB71816_PinotScrollToEntityAction", "AB74220_PinotEntityThumbRatingAction",
              "AB74220_PinotPostPlayWatchCreditsAction", "PinotNavigateToVerticalVideoFeedAction")
      ).selections(PinotActionSelections.selections()).build()
  )

  /**
   * The Image fragment matches only the Image type, and __typename is requested alongside it.
   */
  private val artworkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Image",
          possibleTypes = listOf("Image")
      ).selections(ImageSelections.selections()).build()
  )

  /**
   * Requests the artwork field under the alias icon, so the response key is icon rather than
   * artwork. The query variable imageParamsForAppIcon is passed as the argument defined by
   * ContextualArtwork.artworkArgument.
   */
  private val iconSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "artwork",
          type = Image.type
      ).alias("icon")
          .arguments(listOf(CompiledArgument.Builder(ContextualArtwork.artworkArgument)
          .value(CompiledVariable("imageParamsForAppIcon")).build()))
          .selections(artworkSelections).build()
  )

  /**
   * All three top-level fields are nullable, so a treatment may lack its entity, its press action
   * or its artwork.
   */
  private val allSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "unifiedEntity",
          type = UnifiedEntity.type
      ).selections(unifiedEntitySelections).build(),
      CompiledField.Builder(
          name = "onPress",
          type = PinotAction.type
      ).selections(onPressSelections).build(),
      CompiledField.Builder(
          name = "contextualArtwork",
          type = ContextualArtwork.type
      ).selections(iconSelections).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = allSelections
}
