/*
 * Wraps the ngpCreateGamingWebSocketAccessToken result as Apollo Mutation.Data, with toString
 * printing it under a short Data label.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class NgpCreateGamingWebSocketAccessTokenData(
    val ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken
) : Mutation.Data {
    override fun toString() = "Data(ngpCreateGamingWebSocketAccessToken=$ngpCreateGamingWebSocketAccessToken)"
}
