/*
 * Mutation response data carrying one required suggested handle; toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class SuggestHandleData(
    val ngpPlayer_suggestHandle: SuggestedHandle
) : Mutation.Data {
    override fun toString(): String = "Data(ngpPlayer_suggestHandle=$ngpPlayer_suggestHandle)"
}
