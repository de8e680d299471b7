/*
 * Sets up the platform agent's realtime session. initialize looks up the account, user and config
 * agents from the service provider and creates a RealtimeSocket from them and the shared listener
 * store. It then registers a StatusListener that starts that socket once the user agent is ready.
 * The companion's decode is the shared string decoder used by the other classes in this package.
 */
package app.platform

import app.config.ConfigRepository
import app.devicecheck.AccountSession
import app.lifecycle.StatusConstants
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadExecutor
import com.netflix.nfgsdk.internal.PlatformClientContext

class NetflixPlatformAgent(netflixPlatformClientContext: PlatformClientContext, list: List<String>) : PlatformAgentBase(netflixPlatformClientContext, list) {


    override fun initialize() {
        Log.debug(decode(""), decode(""))

        // The main-thread handler is passed to the socket, which uses it for its timeout and
        // reconnect callbacks.
        val c= context.appContext()
        val handler = MainThreadExecutor.handler
        val agentKeyAccount = decode("")
        // The `!!` throws if no service provider is set, and each cast throws if the agent found
        // under the key is not of the expected type.
        val accountAgent = getServiceProvider()!!.getAgent(agentKeyAccount)
        val accountSession = accountAgent as AccountSession
        val netAccountInfo = accountSession.info()
        val deviceId = netAccountInfo.deviceId

        val agentKeyUser = decode("")
        val agentManager = getServiceProvider()!!.getAgent(agentKeyUser)

        val userAgent =agentManager as UserAgent
        val agentKeyConfig = decode("")
        val agentConfig =getServiceProvider()!!.getAgent(agentKeyConfig)
        val configRepository = agentConfig as ConfigRepository
        val activityProvider = getServiceProvider()!!.activityTracker

        // session must be set before the listener is registered, because StatusListener reads
        // agent.session when the user agent becomes ready.
        session = RealtimeSocket(c,  handler, deviceId, userAgent, configRepository, activityProvider, store)

        val listener = StatusListener(this)
        val netflixPlatform = NetflixPlatformProvider.getNetflixPlatform()
        // With no platform available, no listener is added and the session is never started from
        // here.
        if (netflixPlatform != null) {
            netflixPlatform.addUserAgentListener(listener)
        }
        reportStatus(StatusConstants.DEFAULT)
    }

    override fun getAgentName(): String = decode("")

    companion object {
        private var keyTable: CharArray? = null
        // XORs each character with the table entry at the same index. It is the same scheme as the
        // other decoders, with its own table.
        fun decode(encoded: String): String {
            val table = getOrInitTable()

            val result = CharArray(encoded.length)
            val input = encoded.toCharArray()

            for (i in encoded.indices) {
                // XOR with key table, then add the result
                result[i] += (input[i].code xor table[i].code)
            }

            return String(result)
        }

        private fun getOrInitTable(): CharArray {
            var table = keyTable
            if (table == null) {
                table = CharArray(0x7FFF)
                keyTable = table

                var state = 3
                for (i in 0 until 0x7FFF) {
                    // The added constant 83 is what makes this table differ from the other
                    // decoders' tables.
                    state = (state + (state xor i) + 83) % 63
                    table[i] = state.toChar()
                }
            }
            return table
        }

    }

}
