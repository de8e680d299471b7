/*
 * Holds the ObjectType for NGPLogoutFailure, the failure member of the union that LogoutOutcome
 * builds. type() and the Accessor return the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a failed logout attempt.
 */
class LogoutFailure {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: ObjectType = ObjectType("NGPLogoutFailure")

    fun type(): com.apollographql.apollo3.api.ObjectType = LogoutFailure.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = LogoutFailure.type()
  }
}
