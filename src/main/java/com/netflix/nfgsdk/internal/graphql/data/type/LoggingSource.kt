/*
 * Provides, through type(), one shared Apollo ObjectType descriptor for the LoginSuccess schema
 * type, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LoggingSource {

  companion object {
    val type get() = type()
    private val typeValue: ObjectType = ObjectType.Builder("LoginSuccess").build()

    fun type() = typeValue
  }
}
