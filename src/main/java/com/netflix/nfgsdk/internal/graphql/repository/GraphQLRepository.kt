/*
 * The GraphQL repository that requests run their operations through (execute): the SDK's GraphQL
 * client under the name these callers use.
 */
package com.netflix.nfgsdk.internal.graphql.repository

typealias GraphQLRepository = com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
