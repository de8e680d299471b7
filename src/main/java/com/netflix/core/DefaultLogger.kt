/*
 * Implements TagLogger so that errors go through the interface's default handling, while debug and
 * verbose messages are dropped without their lambdas ever running. The companion also holds a
 * private character decoder. It sets its keys when the class loads, then maps a string to another
 * of the same length. It does this by stepping a four-slot key stream and XOR-ing each character,
 * holding a shared lock while it works.
 */
package com.netflix.core

import com.crypt.state.StreamCipherState
import com.netflix.core.log.TagLogger

class DefaultLogger : TagLogger {


    override fun logError(tag: String, message: String) {
        // Calls TagLogger's default implementation, so error output behaves exactly as that
        // interface defines it.
        super.logError(tag, message)
    }

    // Debug output is discarded.
    override fun logDebug(tag: String, message: () -> String) {
    }

    // Verbose output is discarded.
    override fun logVerbose(tag: String, message: () -> String) {
    }

    companion object {
        private var charKey: Char = '\u0000'
        private var longKey: Long = 0L
        private var intKey: Int = 0

        init {
            resetKeys()
        }

        // Decodes the input with a linear congruential key stream seeded from the two key strings.
        private fun decode(seed: Char, data: String, mixKey: String, stateKey: String, offset: Int): String {
            val stateChars: CharArray = stateKey.toCharArray()
            val mixChars: CharArray = mixKey.toCharArray()
            val input: CharArray = data.toCharArray()
            // The StreamCipherState lock guards the global index and current value that this loop
            // uses, and the cloned arrays keep the key material apart per call.
            synchronized(StreamCipherState.lock) {
                val state = stateChars.clone()
                val mix = mixChars.clone()
                state[0] = state[0].code.xor(seed.code).toChar()
                mix[2] = (mix[2].code + offset.toChar().code).toChar()
                val output = CharArray(input.size)
                StreamCipherState.index = 0
                while (StreamCipherState.index < output.size) {
                    // Slots rotate mod 4. For index 5, state is read from slot 1 and mix from slot
                    // 3, and slot 0 is rewritten.
                    val mixIndex = (StreamCipherState.index + 2) % 4
                    val stateIndex = (StreamCipherState.index + 3) % 4
                    StreamCipherState.current = ((32718 * state[StreamCipherState.index % 4].code + mix[mixIndex].code) % 65535).toChar()
                    val next = StreamCipherState.current.code
                    mix[stateIndex] = ((32718 * state[stateIndex].code + mix[mixIndex].code) / 65535).toChar()
                    state[stateIndex] = next.toChar()
                    output[StreamCipherState.index] = (input[StreamCipherState.index].code.toLong().xor(state[stateIndex].code.toLong()).xor(longKey).xor(intKey.toLong()).xor(charKey.code.toLong())).toInt().toChar()
                    StreamCipherState.index++
                }
                return String(output)
            }
        }

        private fun resetKeys() {
            intKey = 0
            charKey = '\u0000'
            longKey = 0L - 3861149918662999407L
        }
    }
}
