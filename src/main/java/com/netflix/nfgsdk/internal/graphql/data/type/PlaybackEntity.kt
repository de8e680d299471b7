/*
 * Registers the PlaybackEntity GraphQL interface type, declared without parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PlaybackEntity {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PlaybackEntity").build()
  }
}
