/*
 * Provides the ObjectType descriptor for PinotPageRefreshAction, which implements AppStateType and
 * ActionInterfaceType, the same interfaces as the other action types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPageRefreshActionType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotPageRefreshAction").interfaces(listOf(AppStateType.type, PinotTrackable.type)).build()
  }
}
