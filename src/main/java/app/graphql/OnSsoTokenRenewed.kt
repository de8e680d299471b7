/*
 * Holds a renewed SSO token string; two instances are equal exactly when their tokens match, and
 * the hash is the token's own hash.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OnSsoTokenRenewed(
    val ssoToken: String
) {

    override fun toString(): String {
        return "OnSSOTokenRenewed(ssoToken=$ssoToken)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnSsoTokenRenewed && ssoToken == other.ssoToken
    }

    override fun hashCode() = ssoToken.hashCode()
}
