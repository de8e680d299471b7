/*
 * Holds the plain schema object type NGPProfileSwitchFailure, built without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameTermination {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProfileSwitchFailure").build()
    }
}
