/*
 * Builds one Apollo ObjectType named RevokePushConsentResponse, with no interfaces, and exposes it
 * as type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RevokePushConsentResponseType {
    companion object {
        private val objectType = ObjectType.Builder("RevokePushConsentResponse").build()
        val type: ObjectType
            get() = objectType
    }
}
