/*
 * Describes one GraphQL query for the Apollo client: it fetches a sectioned games home page and a
 * small set of global video assets. The constructor takes the caller's variables, and five more
 * variables are fixed on the instance. Apollo calls serializeVariables to write the variables
 * alongside document() or id(), and then adapter() to parse the reply into the nested Data,
 * PinotGamesSdkHomePage, GlobalAsset and Artwork classes. rootField() exposes the same selections
 * for field-by-field processing. The value classes compare and hash by content, so equal results
 * and equal queries are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGamesSdkMenuPageNewQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SectionPageOperationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotGamesSdkMenuPageNewQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.RootQueryType
import java.io.IOException

/**
 * Only options, rowCursor and the two artwork parameter sets vary per call; the other variables
 * come from the fixed properties below.
 */
class PinotGamesSdkMenuPageNewQuery(
  val options: PinotGamesSdkHomeRequestOptionsInput?,
  val rowCursor: String?,
  val imageParamsForBoxart: ArtworkParams,
  val imageParamsForAppIcon: ArtworkParams
) : Query<PinotGamesSdkMenuPageNewQuery.Data> {
  /**
   * Sent as $rows, the page size passed as first to the page's sections connection, so each
   * request asks for at most 10 sections.
   */
  val rows: Int = 10

  /**
   * Sent as $cols, the first argument on the entities of carousel, gallery and list sections, so
   * each section returns at most 10 entities.
   */
  val cols: Int = 10

  /**
   * Always null here, so entity paging inside a section always starts from the beginning; only
   * section paging moves, through rowCursor.
   */
  val entityCursor: String? = null

  /**
   * Always null, so the sections connection is queried without a pinned page version.
   */
  val pageVersion: String? = null

  /**
   * Always null, so section entities are queried without a pinned section version.
   */
  val sectionVersion: String? = null

  /**
   * Fixed operation identifier that Apollo can send in place of the full document when the server
   * knows it.
   */
  override fun id(): String = "39f627e4-a1b4-4a1f-b1ca-1d0eae7a28eb"

  override fun document(): String = queryText()

  /**
   * Must match the operation name declared at the start of queryText().
   */
  override fun name(): String = "pinotGamesSdkMenuPageNew"

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes every variable, including the fixed ones, from this instance through the generated
    // variables adapter.
    SectionPageOperationVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the field-level Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = PinotGamesSdkMenuPageNewQueryResponseAdapter.Data.obj()

  /**
   * Describes the response root as the data field of the root query type, carrying the generated
   * selection tree. Apollo uses this to walk responses by field, for example for its normalized
   * cache.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      RootQueryType.type()
    )
        .selections(PinotGamesSdkMenuPageNewQuerySelections.root())
        .build()
  }

  /**
   * Covers all nine variables, including the fixed ones. Two queries with the same caller inputs
   * are therefore always equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPageNewQuery) return false
    if (options != other.options) return false
    if (rows != other.rows) return false
    if (cols != other.cols) return false
    if (rowCursor != other.rowCursor) return false
    if (entityCursor != other.entityCursor) return false
    if (pageVersion != other.pageVersion) return false
    if (sectionVersion != other.sectionVersion) return false
    if (imageParamsForBoxart != other.imageParamsForBoxart) return false
    if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false
    return true
  }

  /**
   * Follows the usual multiply-by-31 chain over the variables, with null counting as 0.
   */
  override fun hashCode(): Int {
    var result = options?.hashCode() ?: 0
    result = (result * 31 + rows.hashCode()) * 31 + cols.hashCode()
    // 923521 is 31 to the fourth power. Because entityCursor, pageVersion and sectionVersion are
    // always null, hashing them as 0 gives (((x*31+0)*31+0)*31+0)*31. That equals x*923521, so
    // this line matches a full chain and stays consistent with equals.
    result = ((result * 31 + (rowCursor?.hashCode() ?: 0)) * 923521 + imageParamsForBoxart.hashCode()) * 31 +
      imageParamsForAppIcon.hashCode()
    return result
  }

  /**
   * Lists every variable, so logged queries show exactly what would be sent.
   */
  override fun toString(): String = "PinotGamesSdkMenuPageNewQuery(options=" + options + ", rows=" + rows +
    ", cols=" + cols + ", rowCursor=" + rowCursor + ", entityCursor=" + entityCursor + ", pageVersion=" +
    pageVersion + ", sectionVersion=" + sectionVersion + ", imageParamsForBoxart=" + imageParamsForBoxart +
    ", imageParamsForAppIcon=" + imageParamsForAppIcon + ")"

  /**
   * @param url The url of the artwork image
   */
  class Artwork(val url: String?) {
    /**
     * Equality rests only on url, and two null urls compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      return url?.hashCode() ?: 0
    }

    override fun toString(): String = "Artwork(url=" + url + ")"
  }

  /**
   * @param unifiedEntityId Unique identifier of the unified entity
   */
  class GlobalAsset(val unifiedEntityId: String, val artwork: Artwork?) {
    /**
     * unifiedEntityId is non-null and always hashed; a missing artwork counts as 0.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GlobalAsset) return false
      if (unifiedEntityId != other.unifiedEntityId) return false
      if (artwork != other.artwork) return false
      return true
    }

    override fun hashCode(): Int {
      var result = unifiedEntityId.hashCode()
      result = result * 31 + (artwork?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "GlobalAsset(unifiedEntityId=" + unifiedEntityId + ", artwork=" +
      artwork + ")"
  }

  /**
   * Root result. pinotGamesSdkHomePage is null when the server returns no page. globalAssets is
   * the aliased videos field for a fixed id list; both the list and its items may be null.
   */
  class Data(
    val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
    val globalAssets: List<GlobalAsset?>?
  ) : Query.Data {
    /**
     * Compares by content, and List equality compares the assets element by element through
     * GlobalAsset.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (pinotGamesSdkHomePage != other.pinotGamesSdkHomePage) return false
      if (globalAssets != other.globalAssets) return false
      return true
    }

    override fun hashCode(): Int {
      var result = pinotGamesSdkHomePage?.hashCode() ?: 0
      result = result * 31 + (globalAssets?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Data(pinotGamesSdkHomePage=" + pinotGamesSdkHomePage +
      ", globalAssets=" + globalAssets + ")"

    companion object {
      const val STABLE: Int = 8
    }
  }

  /**
   * __typename is always selected with the fragment so the concrete page type is known when
   * parsing. pinotSectionListPage holds the fields read through the PinotSectionListPage fragment.
   */
  class PinotGamesSdkHomePage(
    val __typename: String,
    val pinotSectionListPage: PinotSectionListPage?
  ) {
    /**
     * Two pages are equal only when both the type name and the fragment data match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PinotGamesSdkHomePage) return false
      if (__typename != other.__typename) return false
      if (pinotSectionListPage != other.pinotSectionListPage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (pinotSectionListPage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "PinotGamesSdkHomePage(__typename=" + __typename +
      ", pinotSectionListPage=" + pinotSectionListPage + ")"

    companion object {
      const val STABLE: Int = 8
    }
  }

  companion object {
    /**
     * Only options reaches pinotGamesSdkHomePage. rows and rowCursor page the sections list, while
     * cols, entityCursor and sectionVersion page entities inside carousel, gallery and list
     * sections. imageParamsForBoxart sizes box shot artwork and imageParamsForAppIcon sizes app
     * icon artwork. The globalAssets and banner artwork use inline parameters that no variable
     * affects. Field names and aliases here, such as expiresTime, icon and verticalArtwork, are
     * what the response is keyed by, so editing this text changes what the adapters receive.
     */
    fun queryText(): String = "query pinotGamesSdkMenuPageNew(\$options: PinotGamesSdkHomeRequestOptionsInput, \$rows: Int!, \$cols: Int!, \$rowCursor: String, \$entityCursor: String, \$pageVersion: String, \$sectionVersion: String, \$imageParamsForBoxart: ArtworkParams!, \$imageParamsForAppIcon: ArtworkParams!) { pinotGamesSdkHomePage(options: \$options) { __typename ...PinotSectionListPage } globalAssets: videos(videoIds: [80148069]) { unifiedEntityId artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: NETFLIX_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotSectionListPageSummary on PinotSectionListPage { expiresTime: expires id version sessionId displayString trackingInfo { __typename requestId ... on PinotGamesSdkPageTrackingInfo { gameId gameUnifiedEntityId } } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: \$sectionVersion, first: \$cols, after: \$entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }  fragment PinotSectionListPage on PinotSectionListPage { __typename ...PinotSectionListPageSummary sections(pageVersion: \$pageVersion, first: \$rows, after: \$rowCursor) { totalCount edges { __typename ...PinotSectionEdge } pageInfo { startCursor endCursor hasNextPage hasPreviousPage } } }"
  }
}
