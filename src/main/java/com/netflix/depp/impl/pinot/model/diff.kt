/*
 * Turns a page fragment into an ordered list of ServerElementSectionData. It reads the page-level
 * type string and the raw section list, then maps each raw element to a typed section data object
 * according to its section type name. Elements without section data are dropped, as are elements
 * whose type name matches none of the five known names. The result can therefore be shorter than
 * the input. The public sections function only forwards to the private parser, with indexOffset
 * defaulting to 0.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError

/**
 * Given a page element and an index offset this function extracts pinot element sections and
 * handles the mapping between Games PinotElement data and Depp ServerElementSectionData
 */
fun ParseError.sections(indexOffset: Int = 0): List<ServerElementSectionData> {
    return parseSections(indexOffset)
}

private fun ParseError.parseSections(indexOffset: Int): List<ServerElementSectionData> {
    // Falls back to an empty string when any link in the chain is null, so every section gets a
    // non-null page value.
    val serverElementType = putMetric?.setIsValid?.set ?: ""
    val sections = getMetric?.putMetric
    // A null section list gives an empty list rather than null. Null entries are discarded by
    // mapIndexedNotNull, so the output order follows the raw list.
    return sections?.mapIndexedNotNull { index, element ->
        val section = element.diff.putMetric?.putMetric
        if (section != null) {
            // The index is the element's position in the raw list, so dropped elements still use
            // up an index. For example, with indexOffset 3, if raw elements 0 and 2 are valid and
            // 1 is skipped, the results carry indices 3 and 5.
            val sectionIndex = index + indexOffset

            val id = element.diff

            when (section.__typename) {
                "PinotZeroItemsSection" -> {
                    val type = section.set?.getMetric
                    ServerElementSectionData.set(
                        pinotSection = section,
                        page = serverElementType,
                        index = sectionIndex,
                        sectionType = id.getMetric,
                        layout = type
                    )
                }
                "PinotSingleItemSection" -> {
                    val type = section.set?.getMetric
                    ServerElementSectionData.SingleItemSectionData(
                        pinotSection = section,
                        page = serverElementType,
                        index = sectionIndex,
                        sectionType = id.getMetric,
                        layout = type
                    )
                }
                "PinotListSection" -> {
                    val layout = section.set?.getMetric
                    // List, carousel and gallery sections each read directionality through a
                    // different nested path. applySnapshot reads the same paths when it swaps in
                    // new pinot data, so the two places must change together.
                    val directionality = section
                        .CompositeMetricsCollectorBuilder
                        ?.putMetric
                        ?.getMetric
                        ?.CompositeMetrics
                        ?.diff

                    ServerElementSectionData.diff(
                        pinotSection = section,
                        page = serverElementType,
                        index = sectionIndex,
                        sectionType = id.set,
                        layout = layout,
                        directionality = directionality
                    )
                }
                "PinotCarouselSection" -> {
                    val layout = section.set?.getMetric
                    val directionality = section.createMetrics?.CompositeMetrics?.diff?.CompositeMetrics?.diff
                    ServerElementSectionData.CompositeMetrics(
                        pinotSection = section,
                        page = serverElementType,
                        index = sectionIndex,
                        sectionType = id.set,
                        layout = layout,
                        directionality = directionality
                    )
                }
                "PinotGallerySection" -> {
                    val layout = section.set?.getMetric
                    val directionality = section.getSnapshot?.putMetric?.getMetric?.CompositeMetrics?.diff
                    ServerElementSectionData.putMetric(
                        pinotSection = section,
                        page = serverElementType,
                        index = sectionIndex,
                        sectionType = id.set,
                        layout = layout,
                        directionality = directionality
                    )
                }
                else -> {
                    // An unknown section type is skipped rather than failing the whole page.
                    null
                }
            }
        } else {
            null
        }
    } ?: emptyList()
}
