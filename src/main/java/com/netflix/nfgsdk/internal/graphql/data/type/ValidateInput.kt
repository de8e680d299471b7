/*
 * Exposes the schema object type PageInfo, declared with no interfaces, as a companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ValidateInput {
  companion object{
    val type: ObjectType = ObjectType.Builder("PageInfo")
      .build()
  }
}
