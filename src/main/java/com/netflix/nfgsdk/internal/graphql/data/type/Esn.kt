/*
 * Holds the NGPEnforcement interface type descriptor, created once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Esn {
  companion object {
    val enforcement = InterfaceType.Builder("NGPEnforcement").build()
  }
}
