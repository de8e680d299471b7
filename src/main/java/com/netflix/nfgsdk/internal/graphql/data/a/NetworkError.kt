/*
 * Declares the AcquisitionLoginConfiguration object type, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class NetworkError {
  companion object {
    val type: ObjectType = ObjectType(
      name = "AcquisitionLoginConfiguration"
    )
  }
}
