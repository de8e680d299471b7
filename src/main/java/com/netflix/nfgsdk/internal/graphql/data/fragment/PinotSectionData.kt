/*
 * Holds the parsed fields of a Pinot section fragment, with __typename, id and sectionId required
 * and the rest nullable. The five section-specific fields each hold another fragment's data, and
 * any of them can be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotSectionData(
  val __typename: String,
  val id: String,
  val sectionId: String,
  val version: String?,
  val loggingData: LoggingData?,
  val displayString: String?,
  val sectionTreatment: SectionTreatment?,
  val pinotZeroItemsSection: PinotZeroItemsSectionData?,
  val pinotSingleItemSection: PinotSingleItemSectionData?,
  val pinotCarouselSection: PinotCarouselSectionData?,
  val pinotGallerySection: PinotGallerySectionData?,
  val pinotListSection: PinotListSectionData?,
) : Fragment.Data {
  /**
   * Only __typename is required; the three treatment fields are all nullable, so the response can
   * leave any of them out.
   */
  data class SectionTreatment(
    val __typename: String,
    /**
     * Standard section treatment
     */
    val pinotStandardSectionTreatment: PinotStandardSectionTreatment?,
    /**
     * MultiHeadline section treatment
     */
    val pinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment?,
    /**
     * Billboard section treatment
     */
    val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment?,
  )

  data class LoggingData(
    val trackId: Int?,
    val feature: String?,
  )
}
