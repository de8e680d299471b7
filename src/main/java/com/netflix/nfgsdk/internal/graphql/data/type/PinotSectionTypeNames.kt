/*
 * Schema types and argument definitions of the Pinot section and entity connection selections,
 * under the names those selections read them by (the fields and arguments as the
 * PinotSectionEdgeById and pinotGamesSdkMenuPageNew documents give them). The three unions carry
 * their schema name only: their holders (type/PinotUIEntity.kt, type/AchievementEntry.kt,
 * type/PinotSection.kt) stay out of the build, and the selections read no more than the type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

/** The PinotUIEntity union: PinotEntityEdge.node and PinotSingleItemSection.entity. */
object EdgeNode {
    val type: UnionType = UnionType("PinotUIEntity")
}

/** The PinotSectionTreatment union: a section's sectionTreatment. */
object PinotSectionTreatment {
    val type: UnionType = UnionType("PinotSectionTreatment")
}

/** The PinotSection union: PinotSectionEdge.node. */
object SectionNode {
    val type: UnionType = UnionType("PinotSection")
}

/** A section's loggingData { trackId feature } (PinotSectionLoggingData). */
object SectionLoggingData {
    val type: ObjectType get() = PinotSectionLoggingDataType.type
}

typealias ConnectionEdge = PinotEntityEdge
typealias PageInfo = ValidateInput
typealias PinotSectionEdgeType = SectionEdge

object PinotEntityConnection {
    val type: ObjectType get() = EntityConnectionType.getType()
}

object PinotSectionEdge {
    val type: ObjectType get() = SectionEdge.type()
}

object SectionConnection {
    val type: ObjectType get() = AchievementDatabase_Impl.sectionConnection
}

/** PinotCarouselSection.entities(sectionVersion: $sectionVersion, first: $cols, after: $entityCursor). */
object EntitiesArguments {
    val entityCursor: CompiledArgumentDefinition get() = ErrorCodesStats.after
    val cols: CompiledArgumentDefinition get() = ErrorCodesStats.first
    val sectionVersion: CompiledArgumentDefinition get() = ErrorCodesStats.sectionVersion
}

/** PinotGallerySection.entities, the same arguments. */
object EntitySection {
    val entitiesEntityCursor: CompiledArgumentDefinition get() = PinotGallerySection.afterArgument
    val entitiesCols: CompiledArgumentDefinition get() = PinotGallerySection.firstArgument
    val entitiesSectionVersion: CompiledArgumentDefinition get() = PinotGallerySection.sectionVersionArgument
}

/** PinotListSection.entities, the same arguments. */
object EntityReaderSection {
    val entitiesEntityCursor: CompiledArgumentDefinition get() = PinotListSectionType.afterDefinition()
    val entitiesCols: CompiledArgumentDefinition get() = PinotListSectionType.firstDefinition()
    val entitiesSectionVersion: CompiledArgumentDefinition get() = PinotListSectionType.sectionVersionDefinition()
}

/** PinotSectionListPage.sections(pageVersion: $pageVersion, first: $rows, after: $rowCursor). */
object PinotSectionListPage {
    val sectionsRowCursor: CompiledArgumentDefinition get() = AchievementDatabase.after
    val sectionsRows: CompiledArgumentDefinition get() = AchievementDatabase.first
    val sectionsPageVersion: CompiledArgumentDefinition get() = AchievementDatabase.pageVersion
}
