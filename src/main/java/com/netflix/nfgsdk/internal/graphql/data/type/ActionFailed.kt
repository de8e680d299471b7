/*
 * Holds the Apollo schema descriptor for the GraphQL interface NGP_FeatureFlag, with no parent
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ActionFailed {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("NGP_FeatureFlag").build()
    }
}
