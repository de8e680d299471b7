/*
 * Provides the ObjectType for a post-play watch-credits action, which implements AppStateType and
 * ActionInterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPostPlayWatchCreditsActionType {
  public companion object {
    /**
     * The schema name carries the AB74220_ prefix, which the Kotlin class name omits.
     */
    public val type: ObjectType =
        ObjectType.Builder("AB74220_PinotPostPlayWatchCreditsAction").interfaces(listOf(
        AppStateType.type, PinotTrackable.type)).build()
  }
}
