/*
 * Holds the schema object type descriptor NGPSocial_Evidence, built with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NavigationLevel {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSocial_Evidence").build()
  }
}
