/*
 * Supplies MSL client settings. set builds CompositeMetrics from MslFlags and asks for test flags
 * only when DeviceKind reports DeviceAuthMode.TEST for the context. The override named
 * CompositeMetrics always returns 1000.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.DeviceAuthMode
import com.netflix.mediaclient.util.DeviceKind
import com.netflix.msl.client.d.CompositeMetrics
import com.netflix.msl.client.d.diff

class MslProvider(private val context: Context) : diff {
    override fun set(): CompositeMetrics {
        val isTest = when (DeviceKind.of(context)) {
            DeviceAuthMode.TEST -> true
            else -> false
        }
        return CompositeMetrics(MslFlags.of(isTest))
    }

    override fun CompositeMetrics(): Int {
        return 1_000
    }

    companion object
}
