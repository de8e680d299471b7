/*
 * Maps the GraphQL custom scalar `JSON` to the Kotlin type `kotlin.Any` for Apollo.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class DataAccessEvent {
  companion object {
    val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}
