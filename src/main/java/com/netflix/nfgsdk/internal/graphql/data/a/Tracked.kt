/*
 * Wraps an optional androidParams value, which defaults to Optional.Absent, and gives it
 * value-based equality, hashing and a readable string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.Optional

class Tracked(

    val androidParams: Optional<AndroidParams> = Optional.Absent
) {

    /**
     * Equality depends only on androidParams, so two instances that both leave it Absent are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tracked) return false
        if (androidParams != other.androidParams) return false
        return true
    }
    /**
     * Hashes the same single field that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = androidParams.hashCode()
    override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
