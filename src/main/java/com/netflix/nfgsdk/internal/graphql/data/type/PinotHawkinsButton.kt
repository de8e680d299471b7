/*
 * Exposes a bare ObjectType descriptor for this button type, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHawkinsButton {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "PinotHawkinsButton"
        ).build()
    }
}
