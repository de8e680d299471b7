/*
 * The fragment selections that the section data (SectionTreatmentFragment), the entity connection
 * (ConnectionFragment) and the single-item section (EntitySelections) spread, under the names they
 * read them by; each is the built selections of that fragment in the PinotSectionEdgeById and
 * pinotGamesSdkMenuPageNew documents.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntitySelections as CarouselSectionSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BannerSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntityConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntityReaderSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntityTreatmentFragment

/** fragment PinotUIEntity on PinotUIEntity. */
object PinotUIEntityFragment {
    val fields: List<CompiledSelection> get() = EntityTreatmentFragment.selections()
}

object UIEntityGraphQLTreatmentSelections {
    val selections: List<CompiledSelection> get() = EntityTreatmentFragment.selections()
}

/** fragment PinotStandardSectionTreatment { id }. */
object StandardSectionTreatmentFragment {
    val selections: List<CompiledSelection> get() = GameIdFragment.selections
}

/** fragment PinotBillboardSectionTreatment { id }. */
object BillboardSectionTreatmentFragment {
    val selections: List<CompiledSelection> get() = GameIdFragment.selections
}

/** fragment PinotMultiHeadlineSectionTreatment. */
object MultiHeadlineSectionTreatmentFragment {
    val selections: List<CompiledSelection> get() = BannerSelections.selections
}

/** fragment PinotSingleItemSection. */
object SingleItemSectionFragment {
    val selections: List<CompiledSelection> get() = EntitySelections.entitySelections
}

/** fragment PinotCarouselSection. */
object CarouselSectionFragment {
    val selections: List<CompiledSelection> get() = CarouselSectionSelections.entitiesSelections
}

/** fragment PinotGallerySection. */
object GallerySectionFragment {
    val selections: List<CompiledSelection> get() = EntityConnectionSelections.selections
}

/** fragment PinotListSection. */
object ListSectionFragment {
    val selections: List<CompiledSelection> get() = EntityReaderSelections.selections
}
