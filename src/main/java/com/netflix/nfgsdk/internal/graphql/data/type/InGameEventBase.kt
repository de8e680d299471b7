/*
 * Declares the plain object type NGPPlayer_AcknowledgeEnforcementSuccess, built without any
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class InGameEventBase {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_AcknowledgeEnforcementSuccess").build()
    }
}
