/*
 * Gives the device tier that the artwork request builders size their widths by, and whether a
 * persistent id is enabled (null when the source does not say).
 */
package com.netflix.nfgsdk.internal.graphql.api

import com.netflix.mediaclient.util.DeviceTier

interface DeviceTierProvider {
    fun getDeviceTier(): DeviceTier

    fun persistentIdEnabled(): Boolean?
}
