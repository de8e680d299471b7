/*
 * Holds the Apollo schema descriptor for the object type AlertDialog, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthFailureError {
    companion object {
        val type: ObjectType = ObjectType.Builder("AlertDialog").build()
    }
}
