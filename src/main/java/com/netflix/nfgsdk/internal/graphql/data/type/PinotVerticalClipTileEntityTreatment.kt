/*
 * Holds the Apollo object-type descriptor for AB74427_PinotVerticalClipTileEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotVerticalClipTileEntityTreatment {
  public companion object {
    /**
     * The type declares four implemented interfaces, each read from that interface's companion
     * type descriptor.
     */
    public val type: ObjectType =
        ObjectType.Builder("AB74427_PinotVerticalClipTileEntityTreatment")
      .interfaces(listOf(ZenvaDexRequestStatus.type,
            NotificationSource.type, DeepLinkContext.type,
            SharingApi.type)).build()
  }
}
