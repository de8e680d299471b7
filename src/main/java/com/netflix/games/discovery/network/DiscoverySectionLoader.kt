/*
 * Fetches one carousel section by cursor through the GraphQL repository and returns the outcome as
 * a DiscoverySectionResult instead of throwing. The constructor fixes the profile, cursors and
 * artwork parameters, and fetchSection builds a SectionQuery from them, runs it, and maps missing
 * data, network errors and other Apollo errors to separate Failure statuses.
 */
package com.netflix.games.discovery.network

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.SectionQuery
import app.graphql3.ArtworkParams
import result.ResultStatus

class DiscoverySectionLoader(
    private val graphQLRepository: GraphQLRepository,
    private val graphQLArtworkParams: ArtworkParams,
    private val profileId: String?,
    private val sectionCursor: String,
    private val pageCursor: String?,
) {

    suspend fun fetchSection(): DiscoveryNetwork.DiscoverySectionResult {
        val tileImageParams = graphQLArtworkParams.tileImageParams
        val topTenImageParams = graphQLArtworkParams.topTenImageParams
        // Each request asks for at most 20 items, while pageCursor is passed through unchanged,
        // even when null.
        val query =
            SectionQuery(
                cursor = sectionCursor,
                pageCursor = pageCursor,
                pageSize = 20,
                tileImageParams = tileImageParams,
                topTenImageParams = topTenImageParams,
            )

        return try {
            val response = graphQLRepository.lookupResponse(query, profileId)
            // A null anywhere in this chain, whether no data, no section or no carousel fragment,
            // gives null and leads to ERROR_NO_DATA.
            val section = response.data?.pinotSectionByCursor?.pinotCarouselSectionFragment
            if (section != null) {
                DiscoveryNetwork.DiscoverySectionResult.Success(section)
            } else {
                DiscoveryNetwork.DiscoverySectionResult.Failure(
                    status = ResultStatus.ERROR_NO_DATA,
                )
            }
        } catch (e: ApolloNetworkException) {
            // ApolloNetworkException extends ApolloException, so this catch must come first, or
            // network errors would be reported as ERROR_INTERNAL.
            DiscoveryNetwork.DiscoverySectionResult.Failure(
                status = ResultStatus.ERROR_NETWORK,
                errorMessage = e.message,
            )
        } catch (e: ApolloException) {
            // Exceptions that are not ApolloException, coroutine cancellation included, are not
            // caught here and reach the caller.
            DiscoveryNetwork.DiscoverySectionResult.Failure(
                status = ResultStatus.ERROR_INTERNAL,
                errorMessage = e.message,
            )
        }
    }
}
