/*
 * Exposes the NGPInGameConfig object type descriptor, built once with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ExceptionOccurred {
  companion object {
    val ngpInGameConfig = ObjectType.Builder("NGPInGameConfig").build()

    val type: ObjectType
      get() = ngpInGameConfig
  }
}
