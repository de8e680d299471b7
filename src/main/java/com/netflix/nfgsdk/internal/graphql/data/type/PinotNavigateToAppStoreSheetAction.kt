/*
 * Declares the GraphQL object type PinotNavigateToAppStoreSheetAction, which implements the
 * AppStateType and SubmittedStat interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNavigateToAppStoreSheetAction {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToAppStoreSheetAction").interfaces(listOf(AppStateType.type, PinotTrackable.type)).build()
  }
}
