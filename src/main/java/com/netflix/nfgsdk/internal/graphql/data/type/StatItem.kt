/*
 * Value holding one optional base treatment input, Absent by default. Unlike its siblings, its
 * constructor is public, so callers may pass a present value. Equality and hashing follow base
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class StatItem(
  val base: Optional<BaseEntityTreatmentInput?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StatItem) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String = "PinotCapabilitiesBoxShotEntityTreatmentInput(base=$base)"
}
