/*
 * Declares the AcquisitionTextInputConfiguration object type, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class NoConnectionError {
  companion object {
    val type: ObjectType = ObjectType(
      name = "AcquisitionTextInputConfiguration"
    )
  }
}
