/*
 * Holds the ObjectType for the LoginSuccess schema type, whose schema name carries no prefix. It
 * is built once in the companion, and type() and the Accessor return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Indicates a successful login.
 */
class LoginSuccess {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: ObjectType = ObjectType("LoginSuccess")

    fun type(): com.apollographql.apollo3.api.ObjectType = LoginSuccess.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.ObjectType = LoginSuccess.type()
  }
}
