/*
 * A section that pages: the cursor after its last loaded entity. It is the PaginatedSection that
 * the discovery view model pages through, keyed and fetched by its section edge's id.
 */
package com.netflix.depp.impl.pinot.model

interface SectionFields : PaginatedSection, ParentSection {
    val endCursor: String?

    override val sectionId: String get() = sectionEdgeId
    override val nextCursor: String? get() = endCursor
    override val sectionKey: String get() = sectionEdgeId
}
