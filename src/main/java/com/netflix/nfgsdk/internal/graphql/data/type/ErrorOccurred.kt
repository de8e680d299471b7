/*
 * Exposes the NGPLinks_GetLinkContextSuccess object type descriptor, built once with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ErrorOccurred {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_GetLinkContextSuccess").build()
  }
}
