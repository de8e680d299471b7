/*
 * Describes a paginated connection as Apollo compiled selections: a required total count, a list
 * of edges and a required page-info object. Each edge carries a required cursor and an optional
 * node. The node selects its __typename and, through a fragment conditioned on PinotUIEntity, the
 * fields of PinotUIEntityFragment. The private lists are built bottom-up, starting with connection
 * and then the edge and page-info lists, so each is already set when a later initializer nests it.
 * Only connectionFields is public.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ConnectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.EdgeNode
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo

public object ConnectionFragment {

    /**
     * Selection set for each edge's node. __typename is requested so the parser can see the
     * concrete type that arrived and check it against the fragment's possible types.
     */
    private val connection: List<CompiledSelection> = buildList {
        add(CompiledField.Builder(name = "__typename",
            type = GraphQLString.type.notNull()).build())

        // A node gets PinotUIEntityFragment's fields only when its __typename is one of these
        // possibleTypes. Any other type yields just __typename, so a new implementing type has to
        // be added to this list before its entity fields are read.
        add(CompiledFragment.Builder(typeCondition = "PinotUIEntity", possibleTypes = listOf("PinotTextEntity",
            "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment",
            "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment",
            "PinotBannerWithTrailerEntityTreatment", "PinotDownloadsForYouHeaderEntityTreatment",
            "PinotBoxShotEntityTreatment", "PinotBoxshotWithReminderEntityTreatment",
            "PinotStandardCategoricalChipEntityTreatment", "PinotCharacterCircleEntityTreatment",
            "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment",
            "PinotStandardContinueGameplayEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment",
            "PinotEpisodicBillboardEntityTreatment", "PinotGamesEducationBillboardEntityTreatment",
            "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment",
            "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment",
            "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment",
            "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment",
            "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment",
            "PinotSmallGameUpdateWithAppIconEntityTreatment",
            "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment",
            "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment",
            "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment",
            "PinotStandardEducationBillboardEntityTreatment",
            "PinotStandardMobileAppIconEntityTreatment",
            "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment",
            "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment",
            "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment",
            "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment",
            "PinotBoxshotDestinationEntityTreatment", "PinotEmphasizedDestinationEntityTreatment",
            "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment",
            "PinotMobileAppIconDetailCardEntityTreatment", "PinotPostPlayStandardTileEntityTreatment",
            "PinotPostPlayStandardTitleArtEntityTreatment",
            "PinotPostPlayActionTitleArtEntityTreatment",
            "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment",
            "PinotPostPlayStandardTeaserEntityTreatment", "AB74220_PinotPostPlayLogoEntityTreatment",
            "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment",
            "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment",
            "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment",
            "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment",
            "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment",
            "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment",
            "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment",
            "IrmaEpisodicBillboardEntityTreatment",
            "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment",
            "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment",
            "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment",
            "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment",
            "ab67034_PinotVerticalClipTileEntityTreatment",
            "AB74427_PinotVerticalClipCardEntityTreatment",
            "AB74427_PinotVerticalClipTileEntityTreatment",
            "AB74427_PinotVerticalClipSingleModuleEntityTreatment",
            "AB74427_PinotVerticalClipModuleTileEntityTreatment",
            "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment",
            "PinotMessagingContentBlockEntityTreatment", "AB70657_PinotStandardSpotlightEntityTreatment",
            "PinotCharacterAppIconWithTrailerEntityTreatment", "PinotStandardChannelEntityTreatment",
            "PinotChannelBoxshotEntityTreatment", "ab73761_PinotShortSynopsisBoxshotEntityTreatment",
            "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment",
            "AB74214_PinotEpisodicRollingReleaseEntityTreatment",
            "AB74215_PinotEpisodicThematicEntityTreatment", "PinotEpisodicPodcastEntityTreatment",
            "AB_PinotMultiTitleBillboardEntityTreatment")).selections(PinotUIEntityFragment.fields).build())
    }

    /**
     * Per-edge selections. cursor is non-null but node is nullable, so an edge may arrive with a
     * cursor and a null node.
     */
    private val cursorFields: List<CompiledSelection> = buildList {
        add(CompiledField.Builder(name = "cursor",
            type = GraphQLString.type.notNull()).build())

        // Nests the connection list above, which the declaration order guarantees is initialized
        // by the time this runs.
        add(CompiledField.Builder(name = "node", type = EdgeNode.type).selections(
                connection).build())
    }

    /**
     * endCursor may be null, while the notNull wrappers make both page flags required.
     */
    private val pageInfoFields: List<CompiledSelection> = buildList {
        add(CompiledField.Builder(name = "endCursor", type = GraphQLString.type).build())

        add(CompiledField.Builder(name = "hasNextPage",
            type = GraphQLBoolean.type.notNull()).build())

        add(CompiledField.Builder(name = "hasPreviousPage",
            type = GraphQLBoolean.type.notNull()).build())
    }

    /**
     * The one public list. totalCount and the edges list are independent fields, so a response
     * with totalCount 3 may still carry only two edges, with hasNextPage in pageInfo saying
     * whether more follow.
     */
    public val connectionFields: List<CompiledSelection> = buildList {
        add(CompiledField.Builder(name = "totalCount",
            type = GraphQLInt.type.notNull()).build())

        // Wrapper order matters: notNull() is applied to the element type before list(), so this
        // is a nullable list of non-null edges. The list itself may be null, but no entry in it
        // may be.
        add(CompiledField.Builder(name = "edges",
            type = ConnectionEdge.type.notNull().list()).selections(
                cursorFields).build())

        // pageInfo is required and uses pageInfoFields, which is declared above for the same
        // initialization-order reason.
        add(CompiledField.Builder(name = "pageInfo",
            type = PageInfo.type.notNull()).selections(pageInfoFields).build())
    }
}
