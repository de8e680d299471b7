/*
 * Declares the NGPSignupRequired object type, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

class MaturityLevel {
  companion object {
    val type: ObjectType = ObjectType(
      name = "NGPSignupRequired"
    )
  }
}
