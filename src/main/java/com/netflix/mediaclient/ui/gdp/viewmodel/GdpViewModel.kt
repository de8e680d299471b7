/*
 * Loads one game's detail page through DiscoveryRepo and exposes the result as a StateFlow that
 * moves from Uninitialized to Loading and then to Success or Fail. fetchGame starts the load, and
 * the view model then flattens the nested GraphQL fragments of the response into a
 * GameDetailPageData. RatingFragment.buildAdvisory turns the rating info into a ContentAdvisory,
 * and getAdditionalValues picks the advisory texts from it. The constructor's gameId and the two
 * UUIDs are fixed for the view model's lifetime and are copied into every mapped result.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisory as RatingInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary as RatingFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?
) : ViewModel() {

    /**
     * Only this class writes the state; collectors see it read-only through state.
     */
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    fun fetchGame() {
        // Loading is set before the coroutine starts, so collectors see it at once. Each call
        // launches its own fetch, and whichever fetch finishes last decides the final state.
        mutableState.value = Async.Loading()
        viewModelScope.launch {
            // Both the repository call and the mapping run inside runCatching, so a mapping
            // failure also ends in Fail.
            runCatching { discoveryRepo.fetchGameDetails(gameId).mapPinotToGdpData() }
                .onSuccess { response ->
                    mutableState.value = Async.Success(response)
                }
                .onFailure {
                    mutableState.value = Async.Fail(it)
                }
        }
    }

    private fun PinotGameDetailPageQuery.Game.mapPinotToGdpData(): GameDetailPageData {
        // Missing strings and image URLs fall back to an empty string rather than null.
        val advisory = onGame.gameSummary
            .buildAdvisory()
        val rating = advisory.ratingShortDescription
        val mainImage = onGame.gameBillboard.heroImageAsset?.url ?: ""
        val altImage = onGame.gameBillboard.landscapeHeroImageAsset?.url ?: ""
        val metaImage = onGame.gameArtwork.artwork?.url ?: ""
        val title = onGame.gameSummary.title ?: ""

        val backgroundImage = onGame.gameDetails.contextualSynopsis?.text ?: ""
        // The artwork list to use depends on the game's orientation
        val primaryColor = when (onGame.gameDetails.orientation) {
            Orientation.PORTRAIT -> {
                // Artworks with a null url are dropped. If the list itself is null, the
                // result is empty.
                onGame.gameDetails.verticalArtworks?.mapNotNull { colors -> colors.url } ?: emptyList()
            }
            Orientation.LANDSCAPE -> {
                onGame.gameDetails.horizontalArtworks?.mapNotNull { colors -> colors.url } ?: emptyList()
            }
            else -> {
                emptyList()
            }
        }
        // Null entries are not filtered out. Each one becomes a SimilarGame with id -1 and empty
        // strings.
        val similarGames = onGame.gameDetails.similarGames?.map { content ->
            SimilarGame(
                content?.gameSummary?.gameId ?: -1,
                content?.gameSummary?.title ?: "",
                content?.gameSummary?.tags?.firstOrNull()?.displayName ?: "",
                content?.gameArtwork?.artwork?.url ?: "",
                content?.gameSummary?.unifiedEntityId ?: "",
                sharedMetadataUUID,
            )
        } ?: emptyList()

        val screenShots = onGame.gameDetails.supportedLanguages
        // This builds a second ContentAdvisory from the same summary. It is equal in content to
        // advisory, but it is a separate instance.
        val moreAdvisory = onGame.gameSummary.buildAdvisory()
        val icon = onGame.gameSummary.gameContentAdvisory.contentAdvisory?.certificationValue
        val additionalValues = moreAdvisory.getAdditionalValues()
        val i18nRating = moreAdvisory.i18nRating
        val ratingShortDescription = moreAdvisory.ratingShortDescription
        val artworkUrl = onGame.gameSummary.tags?.firstOrNull()?.displayName
        val supportNameList = onGame.gameDetails.features?.modes
        val supportRowCount = onGame.gameDetails.features?.maximumPlayers
        // A missing minimum player count defaults to a single player.
        val supportColumnCount = onGame.gameDetails.features?.minimumPlayers ?: 1
        val publisherText = onGame.gameDetails.deviceCompatibility
        // A null flag becomes an empty string. Strict parsing then gives true only for "true" and
        // false only for "false". Anything else, including "", "True" or "1", gives null.
        val supportFlag = onGame.gameDetails.features?.hasControllerSupport.orEmpty().toBooleanStrictOrNull()
        val genreText = onGame.gameDetails.developer?.name
        val ageRating = onGame.gameDetails.version
        val legalInfo = onGame.gameDetails.releaseYear
        val additionalInfoText = onGame.gameDetails.features?.requiresConnectivity
        val moreGameDetailsData = MoreGameDetailsData(
            artworkUrl,
            icon,
            additionalValues,
            i18nRating,
            moreAdvisory,
            ratingShortDescription,
            supportNameList,
            supportRowCount,
            supportColumnCount,
            additionalInfoText,
            publisherText,
            screenShots,
            supportFlag,
            genreText,
            ageRating,
            legalInfo,
        )

        // The mapping requires installation info to be present; if it is null, this line throws.
        val mainDetails = onGame.gameInstallationInfo.androidInstallation!!
        val description = mainDetails.packageName.orEmpty()

        // An unknown or null orientation maps to LANDSCAPE, while primaryColor falls to an empty
        // list in the same case.
        val gameOrientation = when (onGame.gameDetails.orientation) {
            Orientation.PORTRAIT -> GameOrientation.PORTRAIT
            Orientation.LANDSCAPE -> GameOrientation.LANDSCAPE
            else -> GameOrientation.LANDSCAPE
        }
        val studioImageUrl = onGame.gameDetails.taglineMessage?.tagline ?: ""
        val trailerUrl = onGame.gameSummary.subGameInfo.subGame?.displaySubtitle

        return GameDetailPageData(
            mainImage,
            altImage,
            metaImage,
            title,
            trailerUrl,
            backgroundImage,
            studioImageUrl,
            primaryColor,
            similarGames,
            advisory,
            rating,
            moreGameDetailsData,
            description,
            gameOrientation,
            sharedUUID,
            sharedMetadataUUID,
        )
    }

    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        // Advisory icon texts are preferred, and ratingDescription is used only when there are
        // none. For example, icon texts ["Violence", null] give ["Violence"]; no icons with the
        // description "Mild" give ["Mild"]; neither gives an empty list.
        val texts = icons?.map { it?.text }
        val values = if (!texts.isNullOrEmpty()) texts else ratingDescription?.let { listOf(it) }
        return values?.filterNotNull() ?: emptyList()
    }

    private fun RatingFragment.buildAdvisory(): ContentAdvisory {
        val contentRating = gameContentAdvisory.contentAdvisory
        val advisoryBoard = contentRating?.let { getAdvisoryBoard(it) }
        val rating = contentRating?.maturityDescription
        val ratingDescription = contentRating?.shortDescription
        val ratingShortDescription = contentRating?.maturityLevel?.toString()
        val icon = contentRating?.certificationValue
        val i18nRating = contentRating?.i18nRating
        // Descriptors become icons with their text and id as strings, and null parts become "". A
        // missing descriptor list gives an empty list, not null.
        val icons = contentRating?.reasons?.map {
            ContentAdvisoryIcon(
                it?.text ?: "",
                it?.iconId?.toString() ?: ""
            )
        } ?: emptyList()
        // Only the slots taken from the rating are filled. The other arguments are null, or 0.0f
        // for the two float slots.
        return ContentAdvisory(
            i18nRating,
            null,
            null,
            null,
            icons,
            null,
            advisoryBoard,
            ratingShortDescription,
            icon,
            null,
            rating,
            ratingDescription,
            null,
            0.0f,
            0.0f,
            null,
            null
        )
    }

    /**
     * The result is null when the rating has no board name; otherwise the lookup is left to
     * AdvisoryBoard.getAdvisoryBoard.
     */
    private fun getAdvisoryBoard(contentRating: RatingInfo.ContentAdvisory): AdvisoryBoard? {
        return contentRating.boardName?.let {
            AdvisoryBoard.getAdvisoryBoard(it)
        }
    }
}
