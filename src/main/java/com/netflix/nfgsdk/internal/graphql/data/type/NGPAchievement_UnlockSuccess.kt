/*
 * Declares the GraphQL object type NGPAchievement_UnlockSuccess, which implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAchievement_UnlockSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement_UnlockSuccess").build()
  }
}
