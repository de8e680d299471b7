/*
 * Holds a GraphQL input with one required senderId, which has no default.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class TestAllocations(
  val senderId: String,
)
