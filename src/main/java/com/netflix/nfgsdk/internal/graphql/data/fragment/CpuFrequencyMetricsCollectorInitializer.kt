/*
 * Wraps one nullable string value as Apollo fragment data, compared by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class CpuFrequencyMetricsCollectorInitializer(
    val value: String?
) : Fragment.Data {
    companion object {
        private var count: Int = 0
    }
}
