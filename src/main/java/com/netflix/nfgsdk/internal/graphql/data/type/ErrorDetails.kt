/*
 * Provides a supportsPasswordNotSet argument descriptor and a LoginFailure object type with no
 * interfaces, both created once with the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class ErrorDetails {
  companion object {
    val supportsPasswordNotSet = CompiledArgumentDefinition.Builder("supportsPasswordNotSet").build()

    val loginFailure = ObjectType.Builder("LoginFailure").build()
  }
}
