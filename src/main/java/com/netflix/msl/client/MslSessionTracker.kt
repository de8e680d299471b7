/*
 * Keeps a session id that expires after 30 idle minutes, and builds MSL connections through a
 * runtime-resolved class. refreshSessionId measures the time since markStart against the limit:
 * below it, the id is kept or created; at or past it, the id is cleared and null is returned.
 * reset zeroes the start time, so the next refresh counts zero elapsed time. createConnection uses
 * none of this state.
 */
package com.netflix.msl.client

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.widget.ExpandableListView
import com.netflix.mediaclient.runtime.ClassResolver
import com.netflix.mediaclient.service.user.Clock
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.config.RequestConfig
import com.netflix.msl.client.config.ServerConfig
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.util.UUID
import java.util.concurrent.TimeUnit

class MslSessionTracker {
    /**
     * Equals 1,800,000 ms.
     */
    private val timeoutMs = TimeUnit.MINUTES.toMillis(30)
    private var sessionId: String? = null
    /**
     * A value of 0 means no idle clock is running, and refreshSessionId then treats the elapsed
     * time as 0.
     */
    private var startTimeMs: Long = 0L

    fun refreshSessionId(): String? {
        var elapsedTimeMs: Long = 0
        if (startTimeMs > 0) {
            elapsedTimeMs = Clock.nowMs() - startTimeMs
        }

        // Past the limit, the id is cleared but not replaced, so refreshes keep returning null
        // until reset or markStart brings elapsed time below the limit. Example: markStart at
        // 1,000,000 and a refresh at 2,800,000 give an elapsed time of 1,800,000, which equals the
        // limit, so the result is null.
        if (elapsedTimeMs >= timeoutMs) {
            sessionId = null
        } else if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
        }

        return sessionId
    }

    fun reset() {
        startTimeMs = 0
    }

    fun markStart() {
        startTimeMs = Clock.nowMs()
    }

    companion object {
        /**
         * Resolves the connection class at runtime and instantiates it with both configs;
         * a failure is rethrown as its cause when it has one.
         */
        @JvmStatic
        @Throws(
            MslCryptoException::class,
            MslEntityAuthException::class,
            EsnMigrationFailedNoNetworkException::class,
            KeyRequestFailedException::class,
            RestoreKeyFailedException::class
        )
        fun createConnection(requestConfig: RequestConfig, serverConfig: ServerConfig): MslConnection {
            try {
                val args = arrayOf<Any>(requestConfig, serverConfig)
                val length = 35 - ExpandableListView.getPackedPositionChild(0L)
                val key = (29730 - (Process.myPid() shr 22)).toChar()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 38
                // The resolved class must declare a constructor that takes a RequestConfig and
                // then a ServerConfig, in that order.
                return (ClassResolver.resolve(length, key, offset) as Class<*>)
                    .getDeclaredConstructor(RequestConfig::class.java, ServerConfig::class.java)
                    .newInstance(*args) as MslConnection
            } catch (e: Throwable) {
                // Constructor.newInstance wraps any exception the constructor throws in an
                // InvocationTargetException, so rethrowing the cause lets callers see the declared
                // MSL exceptions themselves.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }
}
