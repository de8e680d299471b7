/*
 * Holds the ObjectType for the LoginFailure schema type, whose schema name carries no prefix. It
 * is built once in the companion, and type() and the Accessor return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Represents a failed login attempt.
 */
class LoginFailure {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: ObjectType = ObjectType("LoginFailure")

    fun type(): com.apollographql.apollo3.api.ObjectType = LoginFailure.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = LoginFailure.type()
  }
}
