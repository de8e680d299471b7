/*
 * The Apollo 3 query of one discovery section by its cursor (operation Section): the carousel
 * section's entities, a page of pageSize after pageCursor, with the tiles' and top-ten entries'
 * artwork parameters. DiscoverySectionLoader sends it.
 */
package graphql

import app.graphql.PinotSectionByCursorData
import app.graphql.schema.GraphQlRoots
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import graphql.adapter.SectionQuery_ResponseAdapter
import graphql.adapter.SectionQuery_VariablesAdapter
import graphql.selections.SectionQuerySelections

/**
 * pageCursor is the only nullable variable, matching $pageCursor: String in the document; the
 * other four map to required variables. As a data class, two queries with equal variables compare
 * equal.
 */
data class SectionQuery(
    val cursor: String,
    val pageCursor: String?,
    val pageSize: Int,
    val tileImageParams: ArtworkParams,
    val topTenImageParams: ArtworkParams,
) : Query<PinotSectionByCursorData> {
    /**
     * id, name and document all come from companion constants, so every instance sends the same
     * operation and only its variables differ.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * SectionQuery_VariablesAdapter writes the five fields under the variable names the document
     * declares, so renaming a field or a $variable on one side alone breaks the request.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the response adapter so it reads the reply's data field as a JSON object and
     * builds PinotSectionByCursorData from it.
     */
    override fun adapter(): Adapter<PinotSectionByCursorData> = SectionQuery_ResponseAdapter.Data.obj()

    /**
     * The root field carries SectionQuerySelections.root, the selection tree that mirrors the
     * document's fields, on the GraphQL root type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", GraphQlRoots.type).selections(SectionQuerySelections.root).build()

    /**
     * The operation's identity is held in one place, so the id, name and text stay paired for
     * every instance.
     */
    companion object {
        /** The SHA-256 of [OPERATION_DOCUMENT]. */
        const val OPERATION_ID: String = "05916b5711124a0a810db0cae2ba4d9bcdb745ea515b33efcc426be4ced0cd1f"

        // Must equal the name after query in OPERATION_DOCUMENT, which is Section.
        const val OPERATION_NAME: String = "Section"

        // A getter, so the text is concatenated on each read rather than stored. The fragments it
        // joins route the variables as follows: $tileImageParams sizes the app-icon artwork,
        // $topTenImageParams the vertical box-shot artwork of both box-shot treatments, and
        // $pageSize with $pageCursor feed entities(first, after). For example, pageSize 10 with
        // pageCursor "abc" asks for the 10 entities after "abc". The reply's pageInfo returns
        // endCursor and hasNextPage, the values from which a next page can be requested.
        val OPERATION_DOCUMENT: String get() =
            "query Section(\$cursor: String!, \$pageCursor: String, \$pageSize: Int!, \$tileImageParams: ArtworkParams!, \$topTenImageParams: ArtworkParams!) { pinotSectionByCursor(cursor: \$cursor) { __typename ...PinotCarouselSectionFragment } }  " +
            "fragment SubGameInfo on Game { subGame { universalLinkUri displaySubtitle } }  " +
            "fragment AnyAction on PinotAction { __typename ... on PinotStartGameAction { id } ... on PinotResumeGameAction { id } ... on PinotNavigateToAchievementsAction { id } ... on PinotNavigateToAppStoreAction { id packageName } ... on PinotNavigateToNetflixAppAction { id } ... on PinotNavigateToDisplayPageAction { id } }  " +
            "fragment BasicImage on Image { key url }  " +
            "fragment PinotAppIconEntityTreatment on PinotAppIconEntityTreatment { unifiedEntity { __typename ... on Game { gameId detailsPageType unifiedEntityId title tags { id displayName isDisplayable } } ...SubGameInfo } onPress { __typename ...AnyAction } contextualArtwork { icon: artwork(params: \$tileImageParams) { __typename ...BasicImage } } }  " +
            "fragment VideoSummaryData on Video { __typename videoId unifiedEntityId title }  " +
            "fragment MovieOrShowEntity on UnifiedEntity { __typename ...VideoSummaryData }  " +
            "fragment PinotBoxShotEntityTreatment on PinotBoxShotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$topTenImageParams) { __typename ...BasicImage } } }  " +
            "fragment PinotStandardBoxshotEntityTreatment on PinotStandardBoxshotEntityTreatment { unifiedEntity { __typename ...MovieOrShowEntity } contextualArtwork { verticalArtwork: artwork(params: \$topTenImageParams) { __typename ...BasicImage } } }  " +
            "fragment PinotHawkinsButton on PinotHawkinsButton { __typename displayString onPress { __typename ...AnyAction } }  " +
            "fragment PinotButton on PinotButton { __typename ...PinotHawkinsButton }  " +
            "fragment PinotPlayGameBillboardEntityTreatment on PinotPlayGameBillboardEntityTreatment { displayString loggingData { impressionToken } buttons { __typename ...PinotButton } }  " +
            "fragment PinotUIEntity on PinotUIEntity { __typename ...PinotAppIconEntityTreatment ...PinotBoxShotEntityTreatment ...PinotStandardBoxshotEntityTreatment ...PinotPlayGameBillboardEntityTreatment }  " +
            "fragment PinotEntityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...PinotUIEntity } } pageInfo { endCursor hasNextPage hasPreviousPage } }  " +
            "fragment PinotCarouselSectionFragment on PinotCarouselSection { entities(first: \$pageSize, after: \$pageCursor) { __typename ...PinotEntityConnection } }"
    }
}
