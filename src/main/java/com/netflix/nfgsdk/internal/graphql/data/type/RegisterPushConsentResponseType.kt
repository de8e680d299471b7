/*
 * Builds one Apollo ObjectType named RegisterPushConsentResponse, with no interfaces, and exposes
 * it as metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RegisterPushConsentResponseType {
    companion object {
        private val type = ObjectType.Builder("RegisterPushConsentResponse").build()
        val metric: ObjectType
            get() = type
    }
}
