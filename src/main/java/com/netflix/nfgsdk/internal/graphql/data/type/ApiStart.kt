/*
 * Models the input NGPLinks_GenerateLinkInput; payload defaults to Optional.Absent so it is left
 * out unless given, and may also be sent as an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ApiStart(
    val payload: Optional<String?> = Optional.Absent
) {
    // Reports the GraphQL input type name rather than the class name.
    override fun toString(): String = """NGPLinks_GenerateLinkInput(payload=${payload})"""
}
