/*
 * Holds the Apollo schema descriptor for the object type NGPSignupRegistrationMode, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertClosed {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPSignupRegistrationMode").build()
    }
}
