/*
 * Holds the schema descriptor for the NGPVendPlayerAuthorizationCodeError object type, which
 * implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPVendPlayerAuthorizationCodeError {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeError").build()
    }
}
