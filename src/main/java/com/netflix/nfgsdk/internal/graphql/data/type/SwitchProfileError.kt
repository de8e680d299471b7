/*
 * The SwitchProfileError object type of the schema: the switchProfile mutation's error outcome,
 * with its code and message.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SwitchProfileError {
    companion object {
        val type: ObjectType = ObjectType.Builder("SwitchProfileError").build()
    }
}
