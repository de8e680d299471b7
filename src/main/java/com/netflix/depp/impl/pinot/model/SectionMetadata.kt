/*
 * The ids of the section an entity was listed in: request id, row, section edge id and tracking id.
 */
package com.netflix.depp.impl.pinot.model

data class SectionMetadata(
    val requestId: String?,
    val row: Int,
    val sectionEdgeId: String,
    val trackingId: Int?,
)
