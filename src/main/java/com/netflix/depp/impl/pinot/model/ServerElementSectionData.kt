/*
 * Models server-driven page sections as a sealed family whose cases each carry the raw
 * SectionContent plus request, row, section-edge and tracking identifiers. The three paginated
 * cases build allItems by putting previousItems first and then the entities read from the current
 * page's edges. A caller can build the next page by passing the prior allItems as previousItems,
 * and each case keeps an endCursor for that paging.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.Section
// The section fragment of the discovery page, under the name this model gives it
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionContent

sealed interface ServerElementSectionData : Section<SectionContent>, ParentSection {
  /**
   * Reads edges from the gallery section's entities. Edges are numbered by their position in the
   * full edge list, so an edge with no node or entity is skipped but still uses up an index. For example, with 3
   * previous items and edges [a, empty, b], a gets index 3 and b gets index 5.
   */
  data class GalleryItemSectionData(
    override val data: SectionContent,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, SectionFields {
    // Earlier pages first, then the entities of this page indexed after them
    val allItems =
      previousItems + (
        data.pinotGallerySection
          ?.entities
          ?.pinotEntityConnection
          ?.edges
          ?.mapIndexedNotNull { index, edge ->
            edge
              .node
              ?.pinotUIEntity
              ?.let { entity ->
                EntityFactory.create(entity, index + previousItems.size, this)
              }
          }
          ?: emptyList()
      )
  }

  /**
   * Same paging and indexing as the gallery case, but the edges come from the list section's entities.
   */
  data class ListItemSectionData(
    override val data: SectionContent,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, SectionFields {
    // Earlier pages first, then the entities of this page indexed after them
    val allItems =
      previousItems + (
        data
          .pinotListSection
          ?.entities
          ?.pinotEntityConnection
          ?.edges
          ?.mapIndexedNotNull { index, edge ->
            edge
              .node
              ?.pinotUIEntity
              ?.let { entity ->
                EntityFactory.create(entity, index + previousItems.size, this)
              }
          }
          ?: emptyList()
      )
  }

  /**
   * Same paging and indexing as the gallery case, but the edges come from the carousel section's entities.
   */
  data class CarouselSectionData(
    override val data: SectionContent,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
    override val endCursor: String? = null,
    val previousItems: List<ServerElementEntityData> = emptyList(),
  ) : ServerElementSectionData, SectionFields {
    // Earlier pages first, then the entities of this page indexed after them
    val allItems =
      previousItems + (
        data.pinotCarouselSection
          ?.entities
          ?.pinotEntityConnection
          ?.edges
          ?.mapIndexedNotNull { index, edge ->
            edge
              .node
              ?.pinotUIEntity
              ?.let { entity ->
                EntityFactory.create(entity, index + previousItems.size, this)
              }
          }
          ?: emptyList()
      )
  }

  /**
   * Implements neither SectionFields nor paging, so it has no endCursor or allItems.
   */
  data class ZeroItemSectionData(
    override val data: SectionContent,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
  ) : ServerElementSectionData

  /**
   * Like the zero-item case, it carries only the section's base fields and has no item list.
   */
  data class SingleItemSectionData(
    override val data: SectionContent,
    override val requestId: String?,
    override val row: Int,
    override val sectionEdgeId: String,
    override val trackingId: Int?,
  ) : ServerElementSectionData
}
