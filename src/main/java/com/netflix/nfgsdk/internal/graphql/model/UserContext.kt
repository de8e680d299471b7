/*
 * The player a request is sent for: the GraphQL client that carries it and the current profile.
 * The user agent hands it out (currentUserContext) to the push-token requests.
 */
package com.netflix.nfgsdk.internal.graphql.model

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

class UserContext(
    val graphQLClient: GraphQLClient,
    val profileGuid: String?,
)
