/*
 * Models a GraphQL input object with one optional field, and compares and hashes instances by that
 * field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class CommonArtworkEpisodicEntityTreatmentInput private constructor(
  val base: Optional<EntityTreatmentBaseInput?> = Optional.Absent,
) {
  /**
   * This constructor leaves base absent; Optional.Absent omits the field from the request, unlike
   * Present(null).
   */
  constructor() : this(Optional.Absent)

  constructor(base: EntityTreatmentBaseInput?) : this(Optional.present(base))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CommonArtworkEpisodicEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(base=$base)"
  }
}
