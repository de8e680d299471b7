/*
 * A section that loads more entities by itself: the id and the next cursor its follow-up request
 * sends, and the key its new entities are merged into the page under.
 */
package com.netflix.depp.impl.pinot.model

interface PaginatedSection {
    val sectionId: String
    val nextCursor: String?
    val sectionKey: String
}
