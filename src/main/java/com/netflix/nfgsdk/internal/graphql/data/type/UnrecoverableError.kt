/*
 * Exposes the schema interface type NGPSocial_ErrorOutcome as a companion value, built with no
 * further settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class UnrecoverableError {
  companion object{
    val type: InterfaceType = InterfaceType.Builder("NGPSocial_ErrorOutcome")
      .build()
  }
}
