/*
 * Wraps one listener, agent and status as a suspend block, so an agent's result can be delivered
 * through a coroutine launch. Its companion also holds decrypt, which the handler, receiver, agent
 * and callback classes here call to fill their string fields.
 */
package app.platform.agent

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope

// Coroutine body that reports an agent's status to its listener
internal class StatusDispatchLambda(
    private val listener: AgentStatusListener,
    private val agent: AppHost,
    private val status: Status
) : suspend (CoroutineScope) -> Unit {

    companion object {
        var decodeTable: CharArray? = null

        internal var errorMessage: String = ""

        init {
            initStrings(initializing = false)
        }

        // XORs each char with a key table that is built once on first use
        internal fun decrypt(encoded: String): String {
            if (decodeTable == null) {
                // A running key taken mod 63 fills the table, so each entry lies between 0 and 62.
                // The character at position j is always paired with entry j, so the same input
                // character decodes differently at different positions.
                val size = 32767
                decodeTable = CharArray(size)
                var key = 3
                for (i in 0 until size) {
                    key = (key + (key xor i) + 101) % 63
                    decodeTable!![i] = key.toChar()
                }
            }
            val output = CharArray(encoded.length)
            val cipherChars = encoded.toCharArray()
            for (j in encoded.indices) {
                // Adding the XOR result to the zero character leaves a code point equal to that
                // result.
                output[j] = output[j] + (cipherChars[j].code xor decodeTable!![j].code)
            }
            return String(output)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            errorMessage = decrypt("")
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // When the listener is AgentStatusHandler, this block must run on the main thread, because
        // onAgentStatus checks for it.
        listener.onAgentStatus(agent, status)
    }
}
