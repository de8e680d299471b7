/*
 * Names the GraphQL object PinotEntityLoggingData, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityLoggingData {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityLoggingData").build()
  }
}
