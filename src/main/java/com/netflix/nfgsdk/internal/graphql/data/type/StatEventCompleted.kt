/*
 * Value with three optional strings, each Absent unless set. The public no-argument constructor
 * yields all three Absent, and equality and hashing walk the fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class StatEventCompleted(
  val iTunesIdentifier: Optional<String> = Optional.Absent,
  val locale: Optional<String> = Optional.Absent,
  val storeCountry: Optional<String> = Optional.Absent
) {
    constructor() : this(Optional.Absent, Optional.Absent, Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StatEventCompleted) return false

        if (iTunesIdentifier != other.iTunesIdentifier) return false

        if (locale != other.locale) return false

        if (storeCountry != other.storeCountry) return false

        return true
    }

    override fun hashCode(): Int {
        // For hashes a, b and c of the three fields, the result is 31*(31*a + b) + c, using each
        // Optional's own hash.
        var result = iTunesIdentifier.hashCode()
        result = 31 * result + (locale.hashCode())
        result = 31 * result + (storeCountry.hashCode())
        return result
    }

    override fun toString(): String =
      "NGPSignupOptions(iTunesIdentifier=$iTunesIdentifier, locale=$locale, storeCountry=$storeCountry)"
}
