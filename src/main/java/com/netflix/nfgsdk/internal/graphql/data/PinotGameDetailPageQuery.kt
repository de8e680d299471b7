/*
 * Defines a GraphQL query that fetches one game's detail page by numeric id, together with the
 * Kotlin types its response is parsed into. Apollo reads id, document, name, serializeVariables,
 * adapter and rootField from an instance. Variables come from the five constructor properties. The
 * response is read through GameDetailPageAdapters into Data, whose games list holds Game entries
 * that each wrap an OnGame carrying six fragment objects. OPERATION_DOCUMENT, the adapters and
 * GameDetailPageSelections all describe the same selection set, so a change to one has to be
 * matched in the others.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GameDetailPageAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameBillboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer
import com.netflix.nfgsdk.internal.graphql.data.selections.GameDetailPageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.RootQuery

/**
 * Each constructor property fills the operation variable of the same name: gameId becomes $gameId,
 * and the four ArtworkParams feed the icon artwork, the portrait and landscape billboard hero
 * images and the trailer still image. equals and hashCode cover all five, so two queries built
 * from equal arguments compare equal.
 */
class PinotGameDetailPageQuery(
    val gameId: Int,
    val imageParamsForGamesIcon: ArtworkParams,
    val imageParamsForGamesBillboardBackground: ArtworkParams,
    val imageParamsForLandscapeGamesBillboardBackground: ArtworkParams,
    val imageParamsForGamesTrailerStillImage: ArtworkParams,
) : Query<PinotGameDetailPageQuery.Data> {
    /**
     * The id is a fixed literal that is not computed from OPERATION_DOCUMENT, so editing the
     * document leaves it unchanged.
     */
    override fun id(): String = "2dfe3ba4-7ea3-494e-8f52-6aa27ba5eabd"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT.
     */
    override fun name(): String = "pinotGameDetailPage"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Delegates writing all five variables to VariablesSerializer, passing this query as the
        // source of the values.
        return VariablesSerializer.writeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps DataAdapter so that it reads Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = GameDetailPageAdapters.DataAdapter.obj()

    /**
     * Builds a root field named data of type RootQuery, using the compiled selections from
     * GameDetailPageSelections, which mirror OPERATION_DOCUMENT in structured form; a new
     * CompiledField is built on each call.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = RootQuery.type,
            ).selections(GameDetailPageSelections.gameSelections())
            .build()

    /**
     * Checks identity first, then gameId and the four ArtworkParams in declaration order; the
     * first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotGameDetailPageQuery) return false

        if (gameId != other.gameId) return false
        if (imageParamsForGamesIcon != other.imageParamsForGamesIcon) return false
        if (imageParamsForGamesBillboardBackground != other.imageParamsForGamesBillboardBackground) return false
        if (
            imageParamsForLandscapeGamesBillboardBackground !=
            other.imageParamsForLandscapeGamesBillboardBackground
        ) {
            return false
        }
        if (imageParamsForGamesTrailerStillImage != other.imageParamsForGamesTrailerStillImage) {
            return false
        }

        return true
    }

    /**
     * Folds the five hashes with multiplier 31, in the same order that equals uses, and Int
     * overflow wraps. For example, gameId 1 with every params hash 0 gives 1*31^4 = 923521.
     */
    override fun hashCode(): Int =
        (((((gameId.hashCode() * 31 + imageParamsForGamesIcon.hashCode()) * 31 +
            imageParamsForGamesBillboardBackground.hashCode()) * 31 +
            imageParamsForLandscapeGamesBillboardBackground.hashCode()) * 31 +
            imageParamsForGamesTrailerStillImage.hashCode()))

    override fun toString(): String =
        "PinotGameDetailPageQuery(gameId=$gameId, imageParamsForGamesIcon=$imageParamsForGamesIcon, " +
            "imageParamsForGamesBillboardBackground=$imageParamsForGamesBillboardBackground, " +
            "imageParamsForLandscapeGamesBillboardBackground=" +
            "$imageParamsForLandscapeGamesBillboardBackground, " +
            "imageParamsForGamesTrailerStillImage=$imageParamsForGamesTrailerStillImage)"

    /**
     * games is nullable, so a null list is distinct from an empty one, even though the document
     * asks for a single id.
     */
    data class Data(
        val games: List<Game>?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (games != other.games) return false

            return true
        }

        /**
         * Kotlin's hashCode on a nullable value returns 0 when games is null.
         */
        override fun hashCode(): Int = games.hashCode()

        override fun toString(): String = "Data(games=$games)"
    }

    /**
     * __typename and unifiedEntityId come from the outer selection, while onGame holds what the
     * inline fragment on Game selects.
     */
    data class Game(
        val __typename: String,
        val unifiedEntityId: String,
        val onGame: OnGame,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Game) return false

            if (__typename != other.__typename) return false
            if (unifiedEntityId != other.unifiedEntityId) return false
            if (onGame != other.onGame) return false

            return true
        }

        override fun hashCode(): Int = ((__typename.hashCode() * 31 + unifiedEntityId.hashCode()) * 31 + onGame.hashCode())

        override fun toString(): String = "Game(__typename=$__typename, unifiedEntityId=$unifiedEntityId, onGame=$onGame)"
    }

    /**
     * Holds one model for each fragment spread inside the on Game block, each parsed from the same
     * game object.
     */
    data class OnGame(
        val __typename: String,
        val gameDetails: GameDetails,
        val gameSummary: GameSummary,
        val gameBillboard: GameBillboard,
        val gameTrailer: GameTrailer,
        val gameInstallationInfo: GameInstallationInfo,
        val gameArtwork: GameArtwork,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnGame) return false

            if (__typename != other.__typename) return false
            if (gameDetails != other.gameDetails) return false
            if (gameSummary != other.gameSummary) return false
            if (gameBillboard != other.gameBillboard) return false
            if (gameTrailer != other.gameTrailer) return false
            if (gameInstallationInfo != other.gameInstallationInfo) return false
            if (gameArtwork != other.gameArtwork) return false

            return true
        }

        override fun hashCode(): Int =
            ((((((__typename.hashCode() * 31 + gameDetails.hashCode()) * 31 + gameSummary.hashCode()) * 31 +
                gameBillboard.hashCode()) * 31 + gameTrailer.hashCode()) * 31 +
                gameInstallationInfo.hashCode()) * 31 + gameArtwork.hashCode())

        override fun toString(): String =
            "OnGame(__typename=$__typename, gameDetails=$gameDetails, gameSummary=$gameSummary, " +
                "gameBillboard=$gameBillboard, gameTrailer=$gameTrailer, " +
                "gameInstallationInfo=$gameInstallationInfo, gameArtwork=$gameArtwork)"
    }

    companion object {
        /**
         * The query wraps $gameId in a one-element list for gameIds and then appends every
         * fragment definition. GameArtwork applies $imageParamsForGamesIcon and is also spread
         * under similarGames, so the icon params size the artwork of similar games too. The
         * horizontal and vertical artworks use fixed widths written into the text rather than
         * variables. Because this is a getter, the expression runs on every access.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query pinotGameDetailPage(\$gameId: Int!, \$imageParamsForGamesIcon: ArtworkParams!, " +
                    "\$imageParamsForGamesBillboardBackground: ArtworkParams!, " +
                    "\$imageParamsForLandscapeGamesBillboardBackground: ArtworkParams!, " +
                    "\$imageParamsForGamesTrailerStillImage: ArtworkParams!) { games: games(gameIds: [\$gameId]) " +
                    "{ __typename unifiedEntityId ... on Game { __typename ...GameDetails ...GameSummary " +
                    "...GameBillboard ...GameTrailer ...GameInstallationInfo ...GameArtwork } } }  fragment " +
                    "GameContentAdvisory on Game { contentAdvisory { certificationValue certificationRatingId " +
                    "boardId boardName i18nRating maturityLevel reasons { iconId text } maturityDescription " +
                    "shortDescription } }  fragment SubGameInfo on Game { subGame { universalLinkUri " +
                    "displaySubtitle } }  fragment GameSummary on Game { __typename gameId unifiedEntityId title " +
                    "tags { displayName } ...GameContentAdvisory ...SubGameInfo }  fragment GameArtwork on Game { " +
                    "artwork: artwork(params: \$imageParamsForGamesIcon) { key url } }  fragment GameDetails on " +
                    "Game { contextualSynopsis(context: { textEvidenceUiContext: ODP } ) { text evidenceKey } " +
                    "orientation deviceCompatibility supportedLanguages version releaseYear " +
                    "taglineMessage(taglineRequest: { typedUiContext: ODP } ) { tagline } developer { name } " +
                    "features { modes maximumPlayers minimumPlayers requiresConnectivity hasControllerSupport } " +
                    "horizontalArtworks: artworks(params: { artworkType: GAME_ART_HORIZONTAL dimension: { width: " +
                    "450 }  formats: [WEBP,JPG] } ) { key url } verticalArtworks: artworks(params: { artworkType: " +
                    "GAME_ART_VERTICAL dimension: { width: 608 }  formats: [WEBP,JPG] } ) { key url } " +
                    "similarGames { __typename ...GameSummary ...GameArtwork } }  fragment GameBillboard on Game " +
                    "{ gameId promoVideo(context: { uiContext: GAME_BILLBOARD } ) { video { __typename videoId } } " +
                    "heroImageAsset: artwork(params: \$imageParamsForGamesBillboardBackground) { url key } " +
                    "landscapeHeroImageAsset: " +
                    "artwork(params: \$imageParamsForLandscapeGamesBillboardBackground) { url key } }  fragment " +
                    "GameTrailer on Game { gameId recommendedTrailer: promoVideo(context: { uiContext: BROWSE } ) " +
                    "{ video { __typename videoId ... on Viewable { runtimeSec } artwork(params: " +
                    "\$imageParamsForGamesTrailerStillImage) { url key } } } }  fragment GameInstallationInfo on " +
                    "Game { gameId androidInstallation { minMemoryGb minSdkVersion packageSizeInMb numProcessors " +
                    "packageName appStoreUrl } }"
    }
}
