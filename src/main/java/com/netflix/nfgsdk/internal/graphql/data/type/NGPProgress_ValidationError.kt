/*
 * Declares the object type NGPProgress_ValidationError, recorded in its schema metadata as
 * implementing ValidationErrorInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class NGPProgress_ValidationError {
  companion object {
    val type = ObjectType(
        name = "NGPProgress_ValidationError",
        implements = listOf(com.netflix.nfgsdk.internal.graphql.data.type.ValidationErrorInterface.type)
    )
  }
}
