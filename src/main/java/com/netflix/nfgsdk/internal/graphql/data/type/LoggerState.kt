/*
 * Exposes, through type(), a single shared Apollo ObjectType descriptor for the GrowthSupportUrl
 * schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LoggerState {

  companion object {
    private val objectType = ObjectType.Builder("GrowthSupportUrl").build()

    fun type() = objectType
  }
}
