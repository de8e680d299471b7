/*
 * Declares the GraphQL custom scalar DateTime, whose values map to the Kotlin type kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CustomScalarType

class TimeoutError {

    companion object {

        val type: CustomScalarType = CustomScalarType(
            "DateTime", "kotlin.Any"
        )
    }
}
