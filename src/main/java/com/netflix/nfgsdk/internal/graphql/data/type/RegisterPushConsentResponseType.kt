/*
 * Builds one Apollo ObjectType named RegisterPushConsentResponse, with no interfaces, and exposes
 * it as type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RegisterPushConsentResponseType {
    companion object {
        private val objectType = ObjectType.Builder("RegisterPushConsentResponse").build()
        val type: ObjectType
            get() = objectType
    }
}
