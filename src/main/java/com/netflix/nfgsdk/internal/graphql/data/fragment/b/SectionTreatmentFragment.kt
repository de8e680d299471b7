/*
 * Describes the fields fetched for one page section: identity, version, logging and display data,
 * a nested treatment, and item selections that depend on the section type. Both the section and
 * its treatment are polymorphic. Each therefore selects __typename plus type-conditioned fragments
 * whose field lists are read from other fragment objects, such as GameIdFragment and
 * CarouselSectionFragment. Those lists are read while this object initialises, so the objects it
 * references must be able to initialise without first needing this one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SectionLoggingData as LoggingData
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionTreatment

object SectionTreatmentFragment {

  /**
   * Both logging fields are nullable, so loggingData may arrive with trackId or feature absent.
   */
  private val loggingFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("trackId", GraphQLInt.type).build(),
      CompiledField.Builder(
      "feature", GraphQLString.type
  ).build()
  )

  /**
   * Treatment sub-selection: __typename decides which of the three treatment fragments applies. A
   * treatment of any other type yields only __typename.
   */
  private val sectionTreatmentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotStandardSectionTreatment",
          possibleTypes = listOf("PinotStandardSectionTreatment")
      ).selections(
          selections = StandardSectionTreatmentFragment
              .selections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotMultiHeadlineSectionTreatment",
          possibleTypes = listOf("PinotMultiHeadlineSectionTreatment")
      ).selections(
          selections = MultiHeadlineSectionTreatmentFragment
              .selections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotBillboardSectionTreatment",
          possibleTypes = listOf("PinotBillboardSectionTreatment")
      ).selections(
          selections = BillboardSectionTreatmentFragment
              .selections
      ).build()
  )

  /**
   * Fields before the fragments are selected for every section type, and id and sectionId are
   * non-null. The fragments add type-specific fields. For example, a PinotCarouselSection gets the
   * common fields plus CarouselSectionFragment's selections. A PinotZeroItemsSection reuses
   * GameIdFragment, whose only field is the non-null id already selected above, so it adds no new
   * response key.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("sectionId",
      GraphQLID.type.notNull()).build(),
      CompiledField.Builder(
      "version", GraphQLString.type
  ).build(),
      CompiledField.Builder(
          name = "loggingData",
          type = LoggingData.type
      ).selections(
          selections = loggingFields
      ).build(),
      CompiledField.Builder(
      "displayString", GraphQLString.type
  ).build(),
      CompiledField.Builder(
          name = "sectionTreatment",
          type = PinotSectionTreatment
              .type
      ).selections(
          selections = sectionTreatmentFields
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotZeroItemsSection",
          possibleTypes = listOf("PinotZeroItemsSection")
      ).selections(
          selections = GameIdFragment
              .selections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotSingleItemSection",
          possibleTypes = listOf("PinotSingleItemSection")
      ).selections(
          selections = SingleItemSectionFragment
              .selections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotCarouselSection",
          possibleTypes = listOf("PinotCarouselSection")
      ).selections(
          selections = CarouselSectionFragment.selections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotGallerySection",
          possibleTypes = listOf("PinotGallerySection")
      ).selections(
          selections = GallerySectionFragment
              .selections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotListSection",
          possibleTypes = listOf("PinotListSection")
      ).selections(
          selections = ListSectionFragment
              .selections
      ).build()
  )
}
