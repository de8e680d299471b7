/*
 * Holds two optional GraphQL input values with value semantics: two instances are equal and hash
 * alike exactly when both Optional fields match, and a default instance leaves both fields absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class ServerElementSectionDataSingleItemSectionData(
  val navigationLevels: Optional<EntityTreatmentBaseInput> = Optional.absent(),
  val engagementType: Optional<EngagementType> = Optional.absent(),
) {
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is ServerElementSectionDataSingleItemSectionData) return false

    if (navigationLevels != other.navigationLevels) return false
    if (engagementType != other.engagementType) return false

    return true
  }

  /**
   * Folds the field hashes in declaration order with multiplier 31, covering the same fields that
   * equals compares, so equal instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = navigationLevels.hashCode()
    result = 31 * result + engagementType.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput(base=$navigationLevels, capabilitiesByButton=$engagementType)"
}
