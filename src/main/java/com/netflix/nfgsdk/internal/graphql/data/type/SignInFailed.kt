/*
 * Exposes a named GraphQL object type descriptor built without fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignInFailed {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPSignupFlowState").build()

    fun type(): ObjectType = type
  }
}
