/*
 * Builds the PinotCountdownHawkinsButton ObjectType descriptor once and returns that same shared
 * instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCountdownHawkinsButtonType {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotCountdownHawkinsButton").build()

    fun typeDefinition(): ObjectType = type
  }
}
