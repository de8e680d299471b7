/*
 * Declares only a companion InterfaceType under its schema name; object types join it through
 * their own interfaces lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * An error response.
 *
 */
class ScreenResolution {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NGPErrorOutcome").build()
  }
}
