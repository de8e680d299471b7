/*
 * Holds the ObjectType for NGPLogoutSuccess, the success member of the LogoutOutcome union. type()
 * and the Accessor return the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class LogoutSuccess {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: ObjectType = ObjectType("NGPLogoutSuccess")

    fun type(): com.apollographql.apollo3.api.ObjectType = LogoutSuccess.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = LogoutSuccess.type()
  }
}
