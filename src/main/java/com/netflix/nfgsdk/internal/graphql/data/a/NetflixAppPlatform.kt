/*
 * Nests a class inside a singleton object to declare NGPLocalizedString, which implements the
 * interfaces from removeIfExclusiveContext.type and Esn.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.ObjectType

object NetflixAppPlatform {
  class NetflixAppPlatformImpl {
    companion object {
      val type: ObjectType = ObjectType(
        name = "NGPLocalizedString",
        implements = listOf(removeIfExclusiveContext.type, Esn.type)
      )
    }
  }
}
