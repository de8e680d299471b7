/*
 * Exposes the schema object type NGPAchievement_Unlocked, declared with no interfaces, as a shared
 * companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TraceEventFormatTypeX {
  companion object{
    val type: ObjectType = ObjectType.Builder("NGPAchievement_Unlocked")
      .build()
  }
}
