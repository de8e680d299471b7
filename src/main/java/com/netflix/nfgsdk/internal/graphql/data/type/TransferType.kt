/*
 * Input value pairing an optional ProfilesApi base with an optional infinite-scroll flag. Both
 * default to Absent, so callers set only what they need.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TransferType(
  val base: Optional<ProfilesApi?> = Optional.Absent,
  val canHandleInfiniteScroll: Optional<Boolean?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransferType) return false

    // Both fields take part in equality, so an Absent flag and a Present(false) flag make the
    // inputs unequal.
    if (base != other.base) return false
    if (canHandleInfiniteScroll != other.canHandleInfiniteScroll) return false

    return true
  }

  override fun hashCode(): Int{
    // The hash is 31 * base hash + flag hash, consistent with equals over the same two fields.
    var result = base.hashCode()
    result = 31 * result + canHandleInfiniteScroll.hashCode()
    return result
  }

  override fun toString(): String{
    // The printed label is PinotCapabilitiesCarouselSectionInput, not the class name.
    return "PinotCapabilitiesCarouselSectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
  }
}
