/*
 * Holds the Apollo schema descriptor for the object type NGPSignupReturningAccountMode, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertPresented {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSignupReturningAccountMode").build()
    }
}
