/*
 * Hands out the Apollo client that the SDK's GraphQL client sends its operations through.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.ApolloClient

interface ApolloClientProvider {
    fun apolloClient(): ApolloClient
}
