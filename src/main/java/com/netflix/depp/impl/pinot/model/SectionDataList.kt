/*
 * Builds the section models of one page of the discovery page's sections connection. Each edge's
 * section becomes the case its type name gives (zero-item, single-item, list, carousel or
 * gallery); edges without section data or of another type are dropped but still use up a row, so
 * rows keep their place in the server's list. Rows start at indexOffset, the count of sections
 * already held when a later page is appended.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

fun buildSectionDataList(page: PinotSectionListPage, indexOffset: Int = 0): List<ServerElementSectionData> {
    val requestId = page.pinotSectionListPageSummary.trackingInfo?.requestId
    return page.sections?.edges.orEmpty().mapIndexedNotNull { index, edge ->
        sectionData(edge.pinotSectionEdge, requestId, index + indexOffset)
    }
}

/** The section model of one section edge, or null when it has no section of a known type. */
fun sectionData(edge: PinotSectionEdge, requestId: String?, row: Int): ServerElementSectionData? {
    val section = edge.node?.pinotSectionData ?: return null
    val trackingId = section.loggingData?.trackId
    return when (section.__typename) {
        "PinotZeroItemsSection" ->
            ServerElementSectionData.ZeroItemSectionData(section, requestId, row, edge.id, trackingId)
        "PinotSingleItemSection" ->
            ServerElementSectionData.SingleItemSectionData(section, requestId, row, edge.id, trackingId)
        "PinotListSection" -> ServerElementSectionData.ListItemSectionData(
            section, requestId, row, edge.id, trackingId,
            endCursor(section.pinotListSection?.entities?.pinotEntityConnection),
        )
        "PinotCarouselSection" -> ServerElementSectionData.CarouselSectionData(
            section, requestId, row, edge.id, trackingId,
            endCursor(section.pinotCarouselSection?.entities?.pinotEntityConnection),
        )
        "PinotGallerySection" -> ServerElementSectionData.GalleryItemSectionData(
            section, requestId, row, edge.id, trackingId,
            endCursor(section.pinotGallerySection?.entities?.pinotEntityConnection),
        )
        else -> null
    }
}

/** The cursor after the last loaded entity of the section's connection. */
private fun endCursor(connection: PinotEntityConnection?): String? = connection?.pageInfo?.endCursor

