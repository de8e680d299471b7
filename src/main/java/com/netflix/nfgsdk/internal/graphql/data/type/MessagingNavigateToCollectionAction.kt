/*
 * Holds the Apollo descriptor of object type PinotMessagingNavigateToCollectionAction,
 * implementing AppStateType and SubmittedStat, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The Messaging Navigate to Collection Action
 */
class MessagingNavigateToCollectionAction {
  companion object Ref {
    private val type: ObjectType = ObjectType.Builder("PinotMessagingNavigateToCollectionAction").interfaces(listOf(
        AppStateType.type, PinotTrackable.type)).build()

    fun type(): ObjectType = type
  }
}
