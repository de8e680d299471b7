/*
 * Describes the GraphQL object `NGPLinks_LinkNotFoundError` for Apollo, recording that it
 * implements the interface held by ScreenResolution.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CrossPlatformSharedMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_LinkNotFoundError").interfaces(listOf(ScreenResolution.type)).build()
  }
}
