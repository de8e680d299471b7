/*
 * Defines the UPIHandleConfigurationOutcome union, whose value is either a UPIHandleConfiguration
 * or a FeatureConfigurationUnavailable object, told apart in a response by its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType

class UPIHandleConfigurationOutcome {
    companion object {
        val type: UnionType = UnionType("UPIHandleConfigurationOutcome", *arrayOf<ObjectType>(
                UPIHandleConfiguration.type,
                FeatureConfigurationUnavailable.type()))

        fun type(): UnionType = type
    }
}
