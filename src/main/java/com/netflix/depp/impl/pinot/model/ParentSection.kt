/*
 * A section that holds entities: what each of its entities takes from it for tracking.
 */
package com.netflix.depp.impl.pinot.model

interface ParentSection {
    val requestId: String?
    val row: Int
    val sectionEdgeId: String
    val trackingId: Int?

    /** The section's ids as its entities keep them. */
    fun sectionMetadata(): SectionMetadata = SectionMetadata(requestId, row, sectionEdgeId, trackingId)
}
