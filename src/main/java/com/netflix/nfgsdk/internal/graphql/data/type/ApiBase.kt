/*
 * Holds the Apollo schema descriptor for the object type NGPLinks_GeneratedLink, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiBase {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPLinks_GeneratedLink").build()
    }
}
