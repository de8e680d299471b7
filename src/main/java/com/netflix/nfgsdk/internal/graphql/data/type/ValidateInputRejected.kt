/*
 * Exposes the schema object type NGPWebViewConfig, declared with no interfaces, as a companion
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ValidateInputRejected {
  companion object{
    val type: ObjectType = ObjectType.Builder("NGPWebViewConfig")
      .build()
  }
}
