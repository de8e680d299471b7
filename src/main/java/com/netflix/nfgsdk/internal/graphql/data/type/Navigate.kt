/*
 * Holds the schema interface descriptor NrtsBillboardHiddenItemEntity, built with default builder
 * options.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Navigate {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build()
  }
}
