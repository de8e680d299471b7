package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * createAutoLoginToken is non-null, so a successful result always holds a token string.
 */
data class AutoLoginTokenData(
    val createAutoLoginToken: String,
) : Mutation.Data {
    // Reports the GraphQL selection name instead of the Kotlin class name.
    override fun toString(): String = "Data(createAutoLoginToken=$createAutoLoginToken)"
}
