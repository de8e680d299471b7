/*
 * Extends ServiceAgent, implementing DeviceAuthHandler and MslProvider; its companion builds
 * RetryBackoff instances and holds a char table and long that fillChars sets.
 */
package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.core.DeviceAuthHandler
import com.netflix.mediaclient.util.retry.RetryBackoff
import java.nio.ByteBuffer

class MslClient : ServiceAgent(), DeviceAuthHandler, MslProvider {

    private val metricRunnable: Runnable
    private val lazyProvider: Lazy<*>

    companion object {
        private var next: Long = 0

        private var chars: CharArray? = null

        // Returns a new RetryBackoff on every call rather than a shared one.
        private fun createMetric(): RetryBackoff {
            return RetryBackoff(1000, 0.5, 2.0, 60000, 900000)
        }

        // Unpacks the character table from its ISO-8859-1 encoded form and sets its seed.
        @JvmStatic
        internal fun fillChars() {
            val table = CharArray(2630)
            // asCharBuffer reads two bytes per char, so 2630 chars need 5260 encoded bytes.
            ByteBuffer.wrap(""
                    .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(table, 0, 2630)
            chars = table
            // Both fields live in the companion, so every instance sees the latest fillChars
            // values.
            next = 495629933141142353L
        }
    }
}
