/*
 * Wrapper around one optional base treatment input. Because the primary constructor is private,
 * outside callers get only the all-Absent instance, and any two of those are equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SourceCodeReference private constructor(
  val base: Optional<EntityTreatmentBaseInput> = Optional.Absent
) {
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SourceCodeReference) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString():
      String = "PinotCapabilitiesCharacterCircleEntityTreatmentInput(base=$base)"
}
