/*
 * The name under which some callers know the SDK's GraphQL client.
 */
package com.netflix.nfgsdk.internal.graphql.client

typealias GraphqlClient = GraphQLClient
