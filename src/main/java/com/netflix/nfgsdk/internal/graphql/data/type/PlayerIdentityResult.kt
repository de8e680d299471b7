/*
 * Holds one Apollo InterfaceType with no parent interfaces, built once in the companion and
 * returned unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PlayerIdentityResult {
  companion object {
    val type get() = type()
    private val interfaceType: InterfaceType = InterfaceType.Builder("PinotCalloutsEntityContainer")
        .build()

    fun type(): InterfaceType = interfaceType
  }
}
