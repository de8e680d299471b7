/*
 * The user agent's GraphQL client in the call form that the identity requests use.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

internal fun UserAgent.getGraphQLClient(): GraphQLClient = graphQLClient()
