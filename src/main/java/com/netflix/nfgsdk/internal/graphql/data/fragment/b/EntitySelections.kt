/*
 * Maps out, as Apollo compiled selections, how to read an optional entity field whose value is a
 * UI entity of many possible concrete types. entitySelections is the public entry: it selects the
 * entity field and hands that field's contents to uiEntityFragmentSelections. The inner list asks
 * for __typename and applies a single fragment on PinotUIEntity whose possibleTypes enumerates the
 * concrete types, with the fragment's fields taken from UIEntityGraphQLTreatmentSelections. The
 * inner list is declared first because entitySelections reads it while the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.EdgeNode as PinotUIEntity

object EntitySelections {
  /**
   * The typeCondition names PinotUIEntity itself, which does not appear among the possibleTypes;
   * those list the concrete typenames that satisfy it. A response whose __typename is in that list
   * has the treatment fields read, while any other typename, such as a new entity type not yet
   * listed, yields an object carrying only __typename. A new concrete type therefore has to be
   * appended to possibleTypes before its treatment fields are read.
   */
  private val uiEntityFragmentSelections: List<CompiledSelection> = run {
    // __typename is required because it is checked against the fragment's possibleTypes to decide
    // whether the treatment fields apply; without it the fragment could not be matched.
    listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotUIEntity",
            possibleTypes = listOf("PinotTextEntity", "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment", "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment", "PinotBoxshotWithReminderEntityTreatment", "PinotStandardCategoricalChipEntityTreatment", "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment", "PinotStandardContinueGameplayEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment", "PinotGamesEducationBillboardEntityTreatment", "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment", "PinotSmallGameUpdateWithAppIconEntityTreatment", "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment", "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment", "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment", "PinotStandardEducationBillboardEntityTreatment", "PinotStandardMobileAppIconEntityTreatment", "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment", "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment", "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment", "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment", "PinotBoxshotDestinationEntityTreatment", "PinotEmphasizedDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment", "PinotMobileAppIconDetailCardEntityTreatment", "PinotPostPlayStandardTileEntityTreatment", "PinotPostPlayStandardTitleArtEntityTreatment", "PinotPostPlayActionTitleArtEntityTreatment", "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment", "PinotPostPlayStandardTeaserEntityTreatment", "AB74220_PinotPostPlayLogoEntityTreatment", "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment", "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment", "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment", "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment", "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment", "ab67034_PinotVerticalClipTileEntityTreatment", "AB74427_PinotVerticalClipCardEntityTreatment", "AB74427_PinotVerticalClipTileEntityTreatment", "AB74427_PinotVerticalClipSingleModuleEntityTreatment", "AB74427_PinotVerticalClipModuleTileEntityTreatment", "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment", "PinotMessagingContentBlockEntityTreatment", "AB70657_PinotStandardSpotlightEntityTreatment", "PinotCharacterAppIconWithTrailerEntityTreatment", "PinotStandardChannelEntityTreatment", "PinotChannelBoxshotEntityTreatment", "ab73761_PinotShortSynopsisBoxshotEntityTreatment", "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment", "AB74214_PinotEpisodicRollingReleaseEntityTreatment", "AB74215_PinotEpisodicThematicEntityTreatment", "PinotEpisodicPodcastEntityTreatment", "AB_PinotMultiTitleBillboardEntityTreatment")
        ).selections(
            selections = UIEntityGraphQLTreatmentSelections.selections
        ).build()
    )
  }

  /**
   * The entity field uses PinotUIEntity.type with no notNull, so entity may be null in the
   * response, and in that case none of the nested selections are read.
   */
  val entitySelections: List<CompiledSelection> = run {
    // Only one field, entity, is exposed here. Its subtree has three levels: the entity field,
    // then the PinotUIEntity fragment, then the treatment fields.
    listOf(
        CompiledField.Builder(
            name = "entity",
            type = PinotUIEntity.type
        ).selections(
            selections = uiEntityFragmentSelections
        ).build()
    )
  }
}
