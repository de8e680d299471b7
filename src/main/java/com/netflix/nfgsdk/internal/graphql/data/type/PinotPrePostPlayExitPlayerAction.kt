/*
 * Describes an object type by its name alone, built without any declared interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrePostPlayExitPlayerAction {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotPrePostPlayExitPlayerAction").build()
  }
}
