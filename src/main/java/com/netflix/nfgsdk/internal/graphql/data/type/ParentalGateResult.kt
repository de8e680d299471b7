/*
 * Holds eight optional values, each wrapped in Apollo's Optional so an unset value stays Absent
 * instead of null. It gives the holder value semantics through a field-by-field equals, a matching
 * hashCode and a labelled toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so callers pass only the fields they need and leave
 * the others unset.
 */
class ParentalGateResult(
  val pinotCarousel: Optional<TransferType> = Optional.Absent,
  val pinotGallery: Optional<NavigationLevelInput> = Optional.Absent,
  val pinotList: Optional<MetricInput> = Optional.Absent,
  val pinotSingleItem: Optional<ConnectivityServiceInput> = Optional.Absent,
  val pinotZeroItems: Optional<ExperimentationPlayerConfigInput> = Optional.Absent,
  val pinotNestedCarousel: Optional<SessionListener> = Optional.Absent,
  val pinotContainer: Optional<MetricsInput> = Optional.Absent,
  val pinotHawkinsFlexLayout: Optional<CpuFrequencyMetrics> = Optional.Absent
) {
  /**
   * Checks the eight fields in declaration order and returns false at the first mismatch; an
   * Absent field never equals a Present one.
   */
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is ParentalGateResult) return false

    if (pinotCarousel != other.pinotCarousel) return false
    if (pinotGallery != other.pinotGallery) return false
    if (pinotList != other.pinotList) return false
    if (pinotSingleItem != other.pinotSingleItem) return false
    if (pinotZeroItems != other.pinotZeroItems) return false
    if (pinotNestedCarousel != other.pinotNestedCarousel) return false
    if (pinotContainer != other.pinotContainer) return false
    if (pinotHawkinsFlexLayout != other.pinotHawkinsFlexLayout) return false

    return true
  }

  /**
   * Folds the field hashes in the same order as equals, multiplying by 31 each step, so that equal
   * objects hash alike; for example, first two hashes 1 and 2 give 31*1+2 = 33.
   */
  override fun hashCode(): kotlin.Int {
    var result = pinotCarousel.hashCode()
    result = 31 * result + pinotGallery.hashCode()
    result = 31 * result + pinotList.hashCode()
    result = 31 * result + pinotSingleItem.hashCode()
    result = 31 * result + pinotZeroItems.hashCode()
    result = 31 * result + pinotNestedCarousel.hashCode()
    result = 31 * result + pinotContainer.hashCode()
    result = 31 * result + pinotHawkinsFlexLayout.hashCode()
    return result
  }

  /**
   * The printed label and two field labels differ from the Kotlin names; the values come straight
   * from the fields.
   */
  override fun toString(): kotlin.String =
      """PinotCapabilitiesBySectionInput(pinotCarousel=$pinotCarousel, pinotGallery=$pinotGallery, pinotList=$pinotList, pinotSingleItem=$pinotSingleItem, pinotZeroItems=$pinotZeroItems, pinotNestedCarousel=$pinotNestedCarousel, ab71816_pinotContainer=$pinotContainer, ab74220_pinotHawkinsFlexLayout=$pinotHawkinsFlexLayout)"""
}
