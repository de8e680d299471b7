/*
 * Returns the fixed device tier it was given at construction, and returns null for the
 * persistent-id setting.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.DeviceTier
import com.netflix.nfgsdk.internal.graphql.api.DeviceTierProvider

class MetricsSource(
    private val logger: DeviceTier,
) : DeviceTierProvider {
    override fun getDeviceTier(): DeviceTier = logger

    override fun persistentIdEnabled(): Boolean? = null
}
