/*
 * The SwitchProfileSuccess object type of the schema: the switchProfile mutation's success
 * outcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SwitchProfileSuccess {
    companion object {
        val type: ObjectType = ObjectType.Builder("SwitchProfileSuccess").build()
    }
}
