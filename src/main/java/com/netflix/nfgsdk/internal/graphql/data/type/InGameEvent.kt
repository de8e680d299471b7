/*
 * Holds the plain object type PinotMessagingHawkinsButton, one of the members of the PinotButton
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InGameEvent {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotMessagingHawkinsButton").build()
    }
}
