/*
 * Exposes a named GraphQL object type descriptor built without fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SessionEnded {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGP_GameSignupConfig").build()
  }
}
