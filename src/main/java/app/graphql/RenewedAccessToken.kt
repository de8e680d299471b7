/*
 * Holds a renewed access token string; equality and hashing follow the token alone, so two
 * instances with the same token act as the same key.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class RenewedAccessToken(val token: String) {
    override fun toString(): String {
        return "RenewedAccessToken(token=$token)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RenewedAccessToken && token == other.token
    }

    override fun hashCode() = token.hashCode()
}
