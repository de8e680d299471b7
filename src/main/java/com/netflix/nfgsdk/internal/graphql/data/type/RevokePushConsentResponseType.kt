/*
 * Builds one Apollo ObjectType named RevokePushConsentResponse, with no interfaces, and exposes it
 * as metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RevokePushConsentResponseType {
    companion object {
        private val type = ObjectType.Builder("RevokePushConsentResponse").build()
        val metric: ObjectType
            get() = type
    }
}
