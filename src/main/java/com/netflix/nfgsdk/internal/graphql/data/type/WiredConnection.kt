/*
 * Holds the Apollo object-type descriptor named NGPFriendship_Friendship, built with no declared
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WiredConnection {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPFriendship_Friendship").build()
  }
}
