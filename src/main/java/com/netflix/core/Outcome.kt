/*
 * Models a result as either a Success holding a value or a Failure holding an error. Both are
 * covariant, so they fit any Outcome type. Failure's companion holds a private decoder that runs a
 * 16-round block cipher over pairs of characters with four key characters. It then returns only a
 * leading slice of the output.
 */
package com.netflix.core

import com.crypt.state.BlockCipherState

sealed interface Outcome<out Value, out Error> {
    data class Success<out Value : Any>(val value: Value) : Outcome<Value, Nothing>
    data class Failure<out Error : Any>(val error: Error) : Outcome<Nothing, Error> {

        companion object {
            private var keyA: Char = '\ue2c4'
            private var keyB: Char = '\uc368'
            private var keyC: Char = '\uee8f'
            private var keyD: Char = '\u30f5'

            // Decodes the input two characters at a time with 16 rounds of a TEA-style cipher.
            private fun decode(data: String, length: Int): String {
                val input: CharArray = data.toCharArray()
                synchronized(BlockCipherState.lock) {
                    val output = CharArray(input.size)
                    BlockCipherState.index = 0
                    val pair = CharArray(2)
                    while (BlockCipherState.index < input.size) {
                        pair[0] = input[BlockCipherState.index]
                        // Two characters are read on each step, so the input length must be even
                        // or this index runs past the end.
                        pair[1] = input[BlockCipherState.index + 1]
                        var sum = 58224
                        for (round in 0 until 16) {
                            pair[1] = (pair[1].code - ((pair[0].code + sum) xor ((pair[0].code shl 4) + keyD.code) xor ((pair[0].code ushr 5) + keyB.code))).toChar()
                            pair[0] = (pair[0].code - ((pair[1].code + sum) xor ((pair[1].code shl 4) + keyC.code) xor ((pair[1].code ushr 5) + keyA.code))).toChar()
                            sum -= 40503
                        }
                        output[BlockCipherState.index] = pair[0]
                        output[BlockCipherState.index + 1] = pair[1]
                        BlockCipherState.index += 2
                    }
                    // Only the first length characters are returned, so length must not exceed the
                    // input size.
                    return String(output, 0, length)
                }
            }
        }
    }
}
