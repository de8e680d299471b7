/*
 * Declares the BaseGame GraphQL interface type, which itself extends Navigate, SocialApi and
 * GameEntityInterface, as one shared companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class BaseGameInterface {
  companion object {
    val type: InterfaceType =
        InterfaceType.Builder("BaseGame").interfaces(listOf(
            Navigate.type,
            SocialApi.type,
            GameEntityInterface.type
        )).build()
  }
}
