/*
 * Builds a GraphQL query that fetches a single section edge by its id, together with one page of
 * the entities inside carousel, gallery or list sections. Apollo calls serializeVariables to write
 * the six constructor values as request variables and sends the document or its id. It then reads
 * the reply through adapter() into Data, whose nullable PinotSectionEdgeById wraps the
 * PinotSectionEdge fragment. id(), document() and name() only return the companion constants, so
 * the variable names in OPERATION_DOCUMENT, the variables adapter and the constructor fields must
 * stay in step.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.selections.PinotSectionEdgeByIdQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.RootQuery

/**
 * Outside callers can reach only the secondary constructor, so they cannot choose cols or
 * sectionVersion. They supply the cursor, the edge id and the two artwork parameter sets.
 */
public data class PinotSectionEdgeByIdQuery private constructor(
  public val cols: Int,
  public val entityCursor: String?,
  public val sectionVersion: String?,
  public val sectionEdgeId: String,
  public val imageParamsForBoxart: ArtworkParams,
  public val imageParamsForAppIcon: ArtworkParams,
) : Query<PinotSectionEdgeByIdQuery.Data> {
  // The page size is fixed at 10 and no section version is sent.
  public constructor(
    entityCursor: String?,
    sectionEdgeId: String,
    imageParamsForBoxart: ArtworkParams,
    imageParamsForAppIcon: ArtworkParams,
  ) : this(10, entityCursor, null, sectionEdgeId, imageParamsForBoxart, imageParamsForAppIcon)

  /**
   * Returns the fixed operation id. Apollo can send this in place of the full document when
   * persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes this object's fields under the names the document declares,
    // such as cols for $cols and sectionEdgeId for $sectionEdgeId.
    PinotSectionEdgeByIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the response adapter so that Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> = PinotSectionEdgeByIdQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree under the root query type, named data. Apollo uses it when it
   * walks the response field by field, for example to normalize it into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = RootQuery.type()
  ).selections(PinotSectionEdgeByIdQuerySelections.root()).build()

  /**
   * pinotSectionEdgeById is nullable, so a reply that has no edge for the requested id still
   * parses and yields null here.
   */
  public data class Data(
    public val pinotSectionEdgeById: PinotSectionEdgeById?,
  ) : Query.Data {
    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * __typename holds the concrete GraphQL type. pinotSectionEdge holds the fields selected by the
   * ...PinotSectionEdge spread in the document.
   */
  public data class PinotSectionEdgeById(
    public val __typename: String,
    public val pinotSectionEdge: PinotSectionEdge,
  ) {
    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "bbaab931-af5f-48a1-ae10-db05d9cfc3ab"

    /**
     * Each ${"$"} yields a literal dollar sign, so $cols and the other variables reach the server
     * instead of being read as Kotlin string templates. $cols becomes first and $entityCursor
     * becomes after in the entities field of carousel, gallery and list sections. The two
     * ArtworkParams pick the app icon and boxart images. With the secondary constructor, a
     * carousel asks for first: 10 entities after the given cursor.
     */
    public val OPERATION_DOCUMENT: String =
        "query PinotSectionEdgeById(${"$"}cols: Int!, ${"$"}entityCursor: String, ${"$"}sectionVersion: String, ${"$"}sectionEdgeId: ID!, ${"$"}imageParamsForBoxart: ArtworkParams!, ${"$"}imageParamsForAppIcon: ArtworkParams!) { pinotSectionEdgeById(id: ${"$"}sectionEdgeId) { __typename ...PinotSectionEdge } }  fragment PinotStandardSectionTreatment on PinotStandardSectionTreatment { id }  fragment PinotMultiHeadlineSectionTreatment on PinotMultiHeadlineSectionTreatment { id headline subHeadline orientationMetadata { orientation showGradient } banner { artwork(params: { artworkType: NETFLIX_ORIGINAL_CROPPED features: { forceGenreBranding: N_GAMES tone: LIGHT }  dimension: { height: 96 }  } ) { url } } }  fragment PinotBillboardSectionTreatment on PinotBillboardSectionTreatment { id }  fragment PinotZeroItemsSection on PinotZeroItemsSection { id }  fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  fragment BasicImage on Image { key url }  fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: ${"$"}imageParamsForAppIcon) { __typename ...BasicImage } } }  fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: ${"$"}imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: ${"$"}imageParamsForBoxart) { __typename ...BasicImage } } }  fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  fragment PinotSingleItemSection on PinotSingleItemSection { entity { __typename ...PinotUIEntity } }  fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  fragment PinotCarouselSection on PinotCarouselSection { entities(sectionVersion: ${"$"}sectionVersion, first: ${"$"}cols, after: ${"$"}entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotGallerySection on PinotGallerySection { entities(sectionVersion: ${"$"}sectionVersion, first: ${"$"}cols, after: ${"$"}entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotListSection on PinotListSection { entities(sectionVersion: ${"$"}sectionVersion, first: ${"$"}cols, after: ${"$"}entityCursor) { __typename ...PinotEntityConnection } }  fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature } displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection ...PinotGallerySection ...PinotListSection }  fragment PinotSectionEdge on PinotSectionEdge { id cursor node { __typename ...PinotSectionData } }"

    /**
     * Must equal the name that follows query in OPERATION_DOCUMENT.
     */
    public val OPERATION_NAME: String = "PinotSectionEdgeById"
  }
}
