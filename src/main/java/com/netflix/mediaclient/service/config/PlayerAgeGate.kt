/*
 * Holds an age range as two whole-year bounds and compares gates by value over both bounds.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery

class PlayerAgeGate(val minimumAllowedAgeYears: Int, val maximumAllowedAgeYears: Int) {
    /**
     * A null age gate, or a null bound within it, becomes 0.
     */
    constructor(ageGate: SdkConfigQuery.AgeRange?)
            : this(ageGate?.minimumAllowedAgeYears ?: 0,
            ageGate?.maximumAllowedAgeYears ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerAgeGate) return false

        if (minimumAllowedAgeYears != other.minimumAllowedAgeYears) return false
        if (maximumAllowedAgeYears != other.maximumAllowedAgeYears) return false

        return true
    }

    /**
     * Combines both bounds the same way equals compares them, so equal gates hash alike; for
     * example, minimum 13 and maximum 17 give 31 * 13 + 17 = 420.
     */
    override fun hashCode(): Int {
        var result = minimumAllowedAgeYears.hashCode()
        result = 31 * result + maximumAllowedAgeYears.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerAgeGate(minimumAllowedAgeYears=$minimumAllowedAgeYears, maximumAllowedAgeYears=$maximumAllowedAgeYears)"
    }
}
