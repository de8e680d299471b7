/*
 * Holds the schema descriptor for the GraphQL object type PinotApplyDeltaAction. It implements the
 * interfaces from AppStateType.type and DeltaActionInterface.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OpenView {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "PinotApplyDeltaAction").interfaces(
                listOf(AppStateType.type, DeltaActionInterface.type)).build()
    }
}
