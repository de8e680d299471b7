/*
 * Exposes the schema object type PinotAppIconBillboardEntityTreatment and declares the four
 * interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WebViewPresentation {
  companion object{
    /**
     * The interface types are read from other companions while this one initializes, so those
     * companions are initialized first.
     */
    val type: ObjectType = ObjectType.Builder("PinotAppIconBillboardEntityTreatment")
      .interfaces(
        listOf(
          ZenvaDexRequestStatus.type,
          NotificationSource.type,
          DeepLinkConfig.type,
          SharingApi.type
        )
      )
      .build()
  }
}
