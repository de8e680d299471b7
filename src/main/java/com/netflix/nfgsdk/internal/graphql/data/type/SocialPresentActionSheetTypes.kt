/*
 * Wrapper around one optional base treatment input. The only public constructor leaves base
 * Absent, so code outside this class can only build the empty form, and all such instances compare
 * equal.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SocialPresentActionSheetTypes private constructor(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
) {
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SocialPresentActionSheetTypes) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString():
      String = "PinotCapabilitiesBannerWithTrailerEntityTreatmentInput(base=$base)"
}
