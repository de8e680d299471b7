/*
 * Exposes the schema interface type NGPSocial_NotificationAwareNode as a companion value, with no
 * further builder settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class WebViewDebug {
  companion object{
    val type: InterfaceType = InterfaceType.Builder("NGPSocial_NotificationAwareNode")
      .build()
  }
}
