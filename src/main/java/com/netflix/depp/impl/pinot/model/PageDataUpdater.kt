/*
 * Merges a further page of one section's entities into the page data: the section whose key
 * matches is rebuilt from the fetched edge, after the entities it already held, and keeps its row
 * and key. Other sections, and a fetched edge of another kind, leave the page as it was.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge

object PageDataUpdater {
    fun appendEntities(
        page: ServerElementPageData.PageData,
        sectionKey: String,
        edge: PinotSectionEdge,
    ): ServerElementPageData.PageData =
        page.copy(
            sections = page.sections.map { section ->
                if (section is PaginatedSection && section.sectionKey == sectionKey) {
                    appended(section, sectionData(edge, section.requestId, section.row))
                } else {
                    section
                }
            },
        )

    private fun appended(old: ServerElementSectionData, new: ServerElementSectionData?): ServerElementSectionData =
        when {
            old is ServerElementSectionData.ListItemSectionData && new is ServerElementSectionData.ListItemSectionData ->
                new.copy(sectionEdgeId = old.sectionEdgeId, previousItems = old.allItems)
            old is ServerElementSectionData.CarouselSectionData && new is ServerElementSectionData.CarouselSectionData ->
                new.copy(sectionEdgeId = old.sectionEdgeId, previousItems = old.allItems)
            old is ServerElementSectionData.GalleryItemSectionData && new is ServerElementSectionData.GalleryItemSectionData ->
                new.copy(sectionEdgeId = old.sectionEdgeId, previousItems = old.allItems)
            else -> old
        }
}
