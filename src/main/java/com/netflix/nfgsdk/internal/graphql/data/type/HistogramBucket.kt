/*
 * Models a LoginCredentials input value with a required login id, a required password and an
 * optional country code, compared by value over all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class HistogramBucket(
    val userLoginId: String,
    val password: String,
    val countryCode: Optional<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistogramBucket) return false
        // All three fields must match, so a present countryCode and an absent one make two
        // otherwise equal values unequal.
        if (userLoginId != other.userLoginId) return false
        if (password != other.password) return false
        if (countryCode != other.countryCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with the multiply-by-31 scheme in the same field order as
        // equals, so equal values always hash alike.
        var result = userLoginId.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginCredentials(" +
            "userLoginId=$userLoginId, " +
            "password=$password, " +
            "countryCode=$countryCode" +
            ")"
    }

}
