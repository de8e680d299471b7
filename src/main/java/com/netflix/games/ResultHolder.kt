/*
 * Pairs a NetflixResult with an optional trace id, comparing and hashing by both.
 */
package com.netflix.games

class ResultHolder<T>(result: NetflixResult<T>, val traceId: String?) {
    val result: NetflixResult<T> = result
        get() = field

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultHolder<*>) return false
        if (result != other.result) return false
        if (traceId != other.traceId) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = result.hashCode()
        // Combines the two hashes with multiplier 31; a null traceId contributes 0, which keeps
        // hashing consistent with equals.
        hash = 31 * hash + (traceId?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String = "ResultHolder(result=$result, traceId=$traceId)"
}
